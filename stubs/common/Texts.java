// Stand-in for a Firebase common / Dagger internal class (compile only).
package common;

public class Texts {
    public static String concat(StringBuilder stringBuilder, String text1, String text2) {
        return null;
    }
}
