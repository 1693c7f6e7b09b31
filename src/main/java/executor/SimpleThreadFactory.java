/*
 * Creates each thread as a PoolThread around the given runnable, with mode 1.
 */
package executor;

import threads.PoolThread;

import java.util.concurrent.ThreadFactory;

public final class SimpleThreadFactory implements ThreadFactory {
	@Override
	public final Thread newThread(Runnable r) {
		return new PoolThread(r, 1);
	}
}
