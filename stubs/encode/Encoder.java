// Stand-in for a renamed Glide internal class (compile only).
package encode;

import java.io.File;

public interface Encoder {
    boolean encode(Object object, File file, EncodeOptions encodeOptions);
}
