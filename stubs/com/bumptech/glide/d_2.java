// Stand-in for a Kotlin stdlib / coroutines internal class (compile only).
package com.bumptech.glide;

public class d_2 {
    public static Object p(Object value) {
        return null;
    }
}
