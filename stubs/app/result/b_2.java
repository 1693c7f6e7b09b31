// Stand-in for a renamed androidx.activity internal class (compile only).
package app.result;

public class b_2 {
}
