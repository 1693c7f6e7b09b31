// Stand-in for a play-services-base (GoogleApiClient) internal class (compile only).
package s2;

import java.util.concurrent.locks.ReentrantLock;
import q2.b_2;

public class j_2 {
    public ReentrantLock z;
    public boolean y;
    public b_2 x;
    public Cb s;

    public static void g(j_2 j, int i) {
    }

    public static void h(j_2 j) {
    }

    public static class Cb {
        public void O(int value) {
        }
    }
}
