// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package store;

public class ValueStore {
}
