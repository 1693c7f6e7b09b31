// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

public class PagingResponseListener {
    public ArticleListFragment debug;
    public ArticleListFragment verbose;
    public ArticleListFragment error;
    public ArticleListFragment info;
}
