// Stand-in for a Firebase common / Dagger internal class (compile only).
package inject;

public interface Factory {
    Object get();
}
