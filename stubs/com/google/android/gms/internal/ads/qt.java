// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import futures.ListenableTask;
import java.util.concurrent.TimeUnit;

public class qt {
    public static void F(Object value) {
    }

    public static ListenableTask q0(Object object1, long l, TimeUnit timeUnit, Object object2) {
        return null;
    }
}
