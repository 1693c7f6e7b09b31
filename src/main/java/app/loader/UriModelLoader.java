/*
 * Loads Uri models: it accepts only the file, content and android.resource schemes, and for each
 * request it pairs a key built from the uri with a fetcher from the provider given at
 * construction. buildLoadData ignores width, height and options, and it casts the model to Uri
 * without checking it.
 */
package app.loader;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import options.LoadOptions;
import signature.ModelKey;

public final class UriModelLoader implements ModelLoader {
    /**
     * Matching uses String equality, so it is case-sensitive; a uri with no scheme has a null
     * scheme, which the set does not contain.
     */
    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"file", "content", "android.resource"})));
    public final Object fetcherFactory;

    public UriModelLoader(UriDataFetcherProvider uriDataFetcherProvider) {
        this.fetcherFactory = uriDataFetcherProvider;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, LoadOptions options) {
        Uri uri = (Uri) obj;
        return new LoadData(new ModelKey(uri), ((UriDataFetcherProvider) this.fetcherFactory).buildDataFetcher(uri));
    }

    @Override
    public final boolean handles(Object obj) {
        // The model must be a Uri, or the cast throws before the scheme is checked.
        return SUPPORTED_SCHEMES.contains(((Uri) obj).getScheme());
    }
}
