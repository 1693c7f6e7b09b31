// Stand-in for a renamed appcompat internal class (compile only).
package o;

public interface b0_2 {
}
