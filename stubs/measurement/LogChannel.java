// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package measurement;

public class LogChannel {
    public void log(String value) {
    }

    public void logOne(Object object, String text) {
    }

    public void logTwo(Object object1, Object object2, String text) {
    }

    public void logThree(String text, Object object1, Object object2, Object object3) {
    }
}
