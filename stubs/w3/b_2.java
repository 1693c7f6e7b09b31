// Stand-in for a Google Mobile Ads internal class (compile only).
package w3;

public class b_2 {
}
