// Stand-in for a renamed Glide internal class (compile only).
package Y0;

public class j_2 {
}
