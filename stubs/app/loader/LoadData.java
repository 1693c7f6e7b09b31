// Stand-in for a renamed Glide internal class (compile only).
package app.loader;

import com.bumptech.glide.load.data.e_2;
import signature.ModelKey;

public class LoadData {
    public LoadData(ModelKey modelKey, e_2 e) {
    }
}
