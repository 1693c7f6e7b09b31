// Stand-in for a Google Mobile Ads internal class (compile only).
package com.google.android.gms.internal.ads;

import java.util.Map;

public class Ye implements ha {
    public void b(String text, Map map) {
    }
}
