// Stand-in for a renamed Glide internal class (compile only).
package h1;

import android.media.MediaDataSource;
import java.nio.ByteBuffer;

public class F_2 extends MediaDataSource {
    public F_2(ByteBuffer byteBuffer) {
    }

    public int readAt(long l, byte[] b, int i1, int i2) {
        return 0;
    }

    /**
     * Gives 0 here; Glide's version reports the buffer's limit as the size.
     */
    public long getSize() {
        return 0;
    }

    public void close() {
    }
}
