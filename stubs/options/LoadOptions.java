// Stand-in for a renamed Glide internal class (compile only).
package options;

public class LoadOptions {
}
