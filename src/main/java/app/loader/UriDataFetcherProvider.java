/*
 * Builds a data fetcher for a uri, which lets the uri model loader get fetchers without knowing
 * how they are made.
 */
package app.loader;

import android.net.Uri;

public interface UriDataFetcherProvider {
    com.bumptech.glide.load.data.e_2 buildDataFetcher(Uri uri);
}
