// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package enums;

public class IntEnums {
    public static int ordinal(int value) {
        return 0;
    }
}
