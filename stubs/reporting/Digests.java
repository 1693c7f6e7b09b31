// Stand-in for a Google Mobile Ads internal class (compile only).
package reporting;

public class Digests {
    public static String hash(String text1, String text2) {
        return null;
    }
}
