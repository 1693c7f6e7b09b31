// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

public class ArticleListFragment {
    public void log(String value) {
    }

    public void logArg(Object object, String text) {
    }

    public void logArgs(Object object1, Object object2, String text) {
    }
}
