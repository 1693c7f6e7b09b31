// Stand-in for a renamed Glide internal class (compile only).
package t1;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class b_2 {
    public static void d(ByteBuffer byteBuffer, File file) throws IOException {
    }
}
