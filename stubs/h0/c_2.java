// Stand-in for a renamed androidx.lifecycle / loader internal class (compile only).
package h0;

public class c_2 {
}
