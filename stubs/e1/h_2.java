// Stand-in for a renamed Glide internal class (compile only).
package e1;

public class h_2 {
}
