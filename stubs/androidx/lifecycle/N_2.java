// Stand-in for a renamed androidx.lifecycle / loader internal class (compile only).
package androidx.lifecycle;

public class N_2 {
}
