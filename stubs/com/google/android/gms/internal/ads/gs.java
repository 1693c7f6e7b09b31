// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

public class gs {
    public Object a;
    public C c;
    public D d;

    public static class C {
        public Object k(String value) {
            return null;
        }
    }

    public static class D {
        public void b(Object value) {
        }
    }
}
