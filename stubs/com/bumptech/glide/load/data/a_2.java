// Stand-in for a renamed Glide internal class (compile only).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 implements e_2 {
    public a_2(ContentResolver contentResolver, Uri uri, int i) {
    }
}
