// Stand-in for a renamed androidx.activity internal class (compile only).
package B2;

public class h_2 {
}
