// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package com.google.android.gms.internal.measurement;

import java.util.Map;

public class c_2 {
    public String a;

    public c_2(String text, long l, Map map) {
    }
}
