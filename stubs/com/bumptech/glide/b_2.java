// Stand-in for a renamed Glide internal class (compile only).
package com.bumptech.glide;

import android.content.Context;
import b1.a_2;

public class b_2 {
    public a_2 r;

    public static b_2 a(Context context) {
        return null;
    }
}
