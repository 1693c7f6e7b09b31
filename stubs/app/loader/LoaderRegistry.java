// Stand-in for a renamed Glide internal class (compile only).
package app.loader;

public class LoaderRegistry {
}
