// Stand-in for a renamed Glide internal class (compile only).
package com.bumptech.glide.load.data;

public interface g_2 {
    Object q();
    void c();
}
