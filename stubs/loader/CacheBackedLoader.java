// Stand-in for a renamed Glide internal class (compile only).
package loader;

public class CacheBackedLoader implements ModelLoader {
    public CacheBackedLoader(LoaderCache loaderCache, int i) {
    }
}
