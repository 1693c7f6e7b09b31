// Stand-in for a Google Mobile Ads internal class (compile only).
package app.ads;

import android.os.Bundle;

public class h_2 {
    public Object t;

    public Result R3(Object object1, Object object2, String text, Object object3, Object object4, Bundle bundle) {
        return null;
    }

    public static class Result {
        public Supplier T;
    }

    public static class Supplier {
        public Object e() {
            return null;
        }
    }
}
