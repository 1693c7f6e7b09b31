// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package measurement;

public class ConsentParser {
    public static ConsentState fromChar(char c) {
        return null;
    }
}
