// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class D5 {
    public static void c(Parcel parcel, Parcelable parcelable) {
    }

    public static void e(Parcel parcel, Object object) {
    }
}
