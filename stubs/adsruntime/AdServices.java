// Stand-in for a Google Mobile Ads internal class (compile only).
package adsruntime;

public class AdServices {
    public static AdServices instance;
    public Reporter errorReporter;

    public static class Reporter {
        public void report(String text, Throwable throwable) {
        }
    }
}
