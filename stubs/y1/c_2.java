// Stand-in for a renamed slider-library internal type (compile only).
package y1;

import android.os.Bundle;

public class c_2 {
    public Bundle b;
}
