// Stand-in for a renamed Glide internal class (compile only).
package h1;

import java.io.IOException;

public class l_2 extends IOException {
}
