// Stand-in for a Google Mobile Ads internal class (compile only).
package signals;

public class QueryInfo {
}
