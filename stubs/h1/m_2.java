// Stand-in for a renamed Glide internal class (compile only).
package h1;

import java.io.IOException;

public interface m_2 {
    long g(long value) throws IOException;
    short l() throws IOException;
    int o() throws IOException;
    int u(int i, byte[] b) throws IOException;
}
