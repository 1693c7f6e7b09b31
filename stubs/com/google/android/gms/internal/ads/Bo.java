// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

public class Bo {
    public Bo(Mn mn, int i) {
    }
}
