// Stand-in for a renamed appcompat internal class (compile only).
package text;

import android.widget.TextView;

public class TextHelper {
    public TextHelper(TextView textView) {
    }
}
