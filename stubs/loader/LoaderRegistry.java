// Stand-in for a renamed Glide internal class (compile only).
package loader;

public class LoaderRegistry {
}
