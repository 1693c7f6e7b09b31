// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

public class Lr {
    public Lr b(Ir ir, Object object) {
        return null;
    }

    public Lr o(Object value) {
        return null;
    }

    public Lr t(int i, TimeUnit timeUnit) {
        return null;
    }

    public Fr a() {
        return null;
    }
}
