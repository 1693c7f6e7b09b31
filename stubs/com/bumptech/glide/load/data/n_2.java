// Stand-in for a renamed Glide internal class (compile only).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class n_2 implements e_2 {
    public n_2(int i, Uri uri, ContentResolver contentResolver) {
    }
}
