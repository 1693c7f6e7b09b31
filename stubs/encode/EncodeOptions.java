// Stand-in for a renamed Glide internal class (compile only).
package encode;

public class EncodeOptions {
}
