/*
 * Receives a loaded Bitmap and passes it on as a Handler message scheduled for a fixed uptime. e
 * reports the stored size to the callback, and d and g store and return the current request. i
 * keeps the bitmap and posts the message, h drops the bitmap, and the remaining callbacks do
 * nothing.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import t1.m_2;

public final class BitmapTarget implements q1.c_2 {
    public final int width;
    public final int height;
    public final Handler handler;
    public final int what;
    public final long uptimeMillis;
    public Bitmap resource;
    public p1.c_2 request;

    public BitmapTarget(Handler handler, int what, long uptimeMillis) {
        // Integer.MIN_VALUE stands for the original size
        if (!m_2.i(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            // m_2.i is called with the same constants that are then stored, so whether this throws
            // never depends on the constructor arguments.
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
        this.handler = handler;
        this.what = what;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final void e(p1.f sizeReadyCallback) {
        int height = this.height;
        sizeReadyCallback.m(this.width, height);
    }

    @Override
    public final void c(p1.f sizeReadyCallback) {
    }

    @Override
    public final p1.c_2 g() {
        return this.request;
    }

    @Override
    public final void d(p1.c_2 request) {
        this.request = request;
    }

    @Override
    public final void i(Object resource) {
        this.resource = (Bitmap) resource;
        Handler handler = this.handler;
        // The message uses the fixed code 1 and carries this target as obj, so the receiving
        // handler can read resource. sendMessageAtTime expects a time on the
        // SystemClock.uptimeMillis clock.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.uptimeMillis);
    }

    @Override
    public final void a(Drawable errorDrawable) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void j() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void f(Drawable placeholderDrawable) {
    }

    @Override
    public final void h(Drawable placeholder) {
        this.resource = null;
    }
}
