// Stand-in for a Google Mobile Ads internal class (compile only).
package reporting;

public class ReportState {
    public static Object lock;
}
