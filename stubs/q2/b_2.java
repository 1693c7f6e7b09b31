// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package q2;

public class b_2 {
    public static b_2 v;
}
