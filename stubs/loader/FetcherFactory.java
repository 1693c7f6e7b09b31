// Stand-in for a renamed Glide internal class (compile only).
package loader;

import android.net.Uri;
import com.bumptech.glide.load.data.e_2;

public interface FetcherFactory {
    e_2 createFetcher(Uri uri);
}
