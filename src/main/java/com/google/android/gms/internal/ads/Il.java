/*
 * Turns interstitial ad callbacks into o6 events that carry the id read from the Jl holder, an
 * event name and, for load failures, an error code. Most events reach the T4 sink through its w
 * method. The click event is instead serialized with o6.b and written as one string into a parcel
 * sent over the sink's s binder with transaction code 1. Callbacks a, d and g do nothing.
 */
package com.google.android.gms.internal.ads;

import adevents.AdEventListener;
import adevents.LoadError;

import android.os.Parcel;

import binder.BinderProxy;

public final class Il extends AdEventListener {
    public final T4 r;
    public final Jl s;

    public Il(Jl holder, T4 sink) {
        this.r = sink;
        this.s = holder;
    }

    @Override // adevents.AdEventListener
    public final void D(int errorCode) {
        T4 sink = this.r;
        // The id is read from the holder on every callback rather than stored, so later changes to
        // its a field show up in later events.
        long adId = this.s.a;
        o6 event = new o6("interstitial");
        event.r = adId;
        event.t = "onAdFailedToLoad";
        event.u = errorCode;
        sink.w(event);
    }

    @Override // adevents.AdEventListener
    public final void a() {
    }

    @Override // adevents.AdEventListener
    public final void d() {
    }

    @Override // adevents.AdEventListener
    public final void f() {
        T4 sink = this.r;
        long adId = this.s.a;
        o6 event = new o6("interstitial");
        event.r = adId;
        event.t = "onAdLoaded";
        sink.w(event);
    }

    @Override // adevents.AdEventListener
    public final void g() {
    }

    @Override // adevents.AdEventListener
    public final void i() {
        T4 sink = this.r;
        long adId = this.s.a;
        o6 event = new o6("interstitial");
        event.r = adId;
        event.t = "onAdOpened";
        sink.w(event);
    }

    @Override // adevents.AdEventListener
    public final void j() {
        T4 sink = this.r;
        long adId = this.s.a;
        o6 event = new o6("interstitial");
        event.r = adId;
        event.t = "onAdClosed";
        sink.w(event);
    }

    @Override // adevents.AdEventListener
    public final void p() {
        T4 sink = this.r;
        long adId = this.s.a;
        o6 event = new o6("interstitial");
        event.r = adId;
        event.t = "onAdClicked";
        String payload = o6.b(event);
        BinderProxy proxy = (N9) sink.s;
        Parcel parcel = proxy.obtainParcel();
        parcel.writeString(payload);
        proxy.transact(parcel, 1);
    }

    @Override // adevents.AdEventListener
    public final void q(LoadError error) {
        T4 sink = this.r;
        long adId = this.s.a;
        // This reports the same event name as D, taking the code from the LoadError instead of a
        // bare int.
        int errorCode = error.code;
        o6 event = new o6("interstitial");
        event.r = adId;
        event.t = "onAdFailedToLoad";
        event.u = errorCode;
        sink.w(event);
    }
}
