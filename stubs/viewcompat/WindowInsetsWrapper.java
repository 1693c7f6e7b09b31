// Stand-in for a renamed androidx.core internal class (compile only).
package viewcompat;

public class WindowInsetsWrapper {
}
