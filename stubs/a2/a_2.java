// Stand-in for a Google Mobile Ads internal class (compile only).
package a2;

public class a_2 {
}
