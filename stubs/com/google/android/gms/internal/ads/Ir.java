// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

public class Ir {
    public static Ir GENERATE_SIGNALS;
}
