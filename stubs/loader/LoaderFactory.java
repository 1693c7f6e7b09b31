// Stand-in for a renamed Glide internal class (compile only).
package loader;

public interface LoaderFactory {
    ModelLoader createLoader(LoaderRegistry loaderRegistry);
}
