// Stand-in for a Google Mobile Ads internal class (compile only).
package pings;

public class PingCallback {
}
