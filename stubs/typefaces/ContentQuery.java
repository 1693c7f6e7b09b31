// Stand-in for a renamed androidx.core internal class (compile only).
package typefaces;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuery {
    Cursor query(Uri uri, String[] texts1, String[] texts2);
    void close();
}
