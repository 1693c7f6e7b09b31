// Stand-in for a renamed Glide internal class (compile only).
package app.image;

import Y0.n_2;
import android.graphics.Bitmap;

public class BitmapPoolHolder {
    public Bitmap firstFrame;

    public void setTransformation(n_2 n, Bitmap bitmap) {
    }
}
