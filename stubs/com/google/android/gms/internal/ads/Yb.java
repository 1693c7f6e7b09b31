// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import adcallback.LoadCallback;
import android.content.Context;

public class Yb {
    public Yb(Context context, int i, Object object) {
    }

    public void k(LoadCallback loadCallback) {
    }
}
