// Stand-in for a renamed Glide internal class (compile only).
package app.loader;

public interface LoaderFactory {
    ModelLoader createModelLoader(LoaderRegistry loaderRegistry);
}
