// Stand-in for a renamed Glide internal class (compile only).
package threads;

public class PoolThread extends Thread {
    public PoolThread(Runnable runnable, int i) {
        super(runnable);
    }
}
