// Stand-in for a Google Mobile Ads internal class (compile only).
package adcallback;

public class LoadCallback {
}
