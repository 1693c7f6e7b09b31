// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import library.version.MultiTypeHolder;

public class au {
    public au(bu bu, MultiTypeHolder multiTypeHolder) {
    }
}
