// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

public class bu {
    public dc a;
    public String b;
    public static Logger c;

    public static void b(Object object, Xt xt) {
    }

    public static class Logger {
        public void b(Throwable throwable, String text, Object[] objects) {
        }
    }
}
