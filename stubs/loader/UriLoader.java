// Stand-in for a renamed Glide internal class (compile only).
package loader;

public class UriLoader implements ModelLoader {
    public UriLoader(FetcherFactory fetcherFactory) {
    }
}
