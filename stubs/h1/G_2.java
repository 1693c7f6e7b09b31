// Stand-in for a renamed Glide internal class (compile only).
package h1;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import java.io.IOException;

public interface G_2 {
    void f(MediaMetadataRetriever mediaMetadataRetriever, Object object);
    void g(MediaExtractor mediaExtractor, Object object) throws IOException;
}
