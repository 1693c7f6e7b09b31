// Stand-in for a renamed Glide internal class (compile only).
package l1;

import java.nio.ByteBuffer;

public class g_2 {
    public Decoder a;

    public static class Decoder {
        public ByteBuffer d;
    }
}
