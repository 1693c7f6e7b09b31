/*
 * Carries seven optional strings, an optional launch Intent, a callback and an enabled flag, and
 * writes them into a Parcel through SafeParcelWriter under field ids 2 to 11, with CREATOR as the
 * read side. The main constructor takes the callback as an IBinder and unwraps it through
 * ObjectWrapper. The two shorter constructors wrap a Callback themselves, so a caller supplies
 * either the strings or an intent.
 */
package app.ui;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelableCreatorFactory;
import app.parcel.ParcelableBase;
import app.wrapper.ObjectWrapper;
import app.writer.SafeParcelWriter;

public final class ParcelableRequest 
extends ParcelableBase 
{
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelableCreatorFactory(17);
    public final String name, subject, message, url, imageUrl, category, sourceId;
    public final Intent launchIntent;
    public final Callback callback;
    public final boolean enabled;
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The value from the first writer call is passed to the last call, and each field written
        // in between carries its own id.
        final int r = SafeParcelWriter.R(parcel, 20293);
        SafeParcelWriter.M(parcel, 2, name);
        SafeParcelWriter.M(parcel, 3, subject);
        SafeParcelWriter.M(parcel, 4, message);
        SafeParcelWriter.M(parcel, 5, url);
        SafeParcelWriter.M(parcel, 6, imageUrl);
        SafeParcelWriter.M(parcel, 7, category);
        SafeParcelWriter.M(parcel, 8, sourceId);
        SafeParcelWriter.L(parcel, 9, launchIntent, n);
        // The callback is written wrapped in an ObjectWrapper under id 10.
        SafeParcelWriter.K(parcel, 10, new ObjectWrapper(callback));
        SafeParcelWriter.U(parcel, 11, 4);
        // enabled is written as an int, 1 for true and 0 for false.
        parcel.writeInt(enabled ? 1 : 0);
        SafeParcelWriter.T(parcel, r);
    }

    public ParcelableRequest(final String s, final String s2, final String s3, final String s4, final String s5, final String s6, final String s7, final Intent intent, final IBinder binder, final boolean b) {
        name = s;
        subject = s2;
        message = s3;
        url = s4;
        imageUrl = s5;
        category = s6;
        sourceId = s7;
        launchIntent = intent;
        callback = (Callback)ObjectWrapper.t1(ObjectWrapper.b0(binder));
        enabled = b;
    }

    public ParcelableRequest(final Intent intent, final Callback callback) {
        // Leaves all seven strings null and enabled false.
        this(null, null, null, null, null, null, null, intent, new ObjectWrapper(callback), false);
    }

    public ParcelableRequest(final String s, final String s2, final String s3, final String s4, final String s5, final String s6, final String s7, final Callback callback) {
        // Leaves the launch intent null and enabled false.
        this(s, s2, s3, s4, s5, s6, s7, null, new ObjectWrapper(callback), false);
    }
}
