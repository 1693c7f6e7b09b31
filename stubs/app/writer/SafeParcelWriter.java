// Stand-in for a Google Mobile Ads SafeParcel / ObjectWrapper internal class (compile only).
package app.writer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class SafeParcelWriter {
    public static int R(Parcel parcel, int i) {
        return 0;
    }

    public static void T(Parcel parcel, int i) {
    }

    public static void M(Parcel parcel, int i, String text) {
    }

    public static void L(Parcel parcel, int i1, Parcelable parcelable, int i2) {
    }

    public static void K(Parcel parcel, int i, IBinder iBinder) {
    }

    public static void U(Parcel parcel, int i1, int i2) {
    }
}
