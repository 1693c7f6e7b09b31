// Stand-in for a renamed profileinstaller internal type (compile only).
package K3;

public interface a_2 {
}
