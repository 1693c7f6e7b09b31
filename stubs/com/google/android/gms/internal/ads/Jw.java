// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

public class Jw implements Runnable {
    public Jw(Object object1, int i, Object object2) {
    }

    public void run() {
    }
}
