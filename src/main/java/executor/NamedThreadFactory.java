/*
 * Builds pool threads by delegating to a parent factory. Each task is wrapped in a
 * DispatchRunnable (mode 11) that holds this factory, and threads are numbered per factory.
 */
package executor;

import threads.PoolThread;

import runnables.DispatchRunnable;

import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
	public final String name;
	public final SimpleThreadFactory parent;
	public final UncaughtThrowableStrategy exceptionHandler;
	public final boolean preventNetworkOperations;
	public final AtomicInteger threadNum = new AtomicInteger();

	public NamedThreadFactory(SimpleThreadFactory parent, String name, boolean preventNetworkOperations) {
		this.parent = parent;
		this.name = name;
		// Always the library's DEFAULT strategy, because the constructor accepts no other.
		this.exceptionHandler = UncaughtThrowableStrategy.DEFAULT;
		this.preventNetworkOperations = preventNetworkOperations;
	}

	@Override
	public final Thread newThread(final Runnable runnable) {
		Runnable wrapped = new DispatchRunnable(this, 11, runnable);
		Thread result = parent.newThread(wrapped);
		// Numbers start at 0 and are taken atomically, so concurrent calls never share one. For
		// example, the name "source" gives "glide-source-thread-0" and then
		// "glide-source-thread-1".
		result.setName("glide-" + name + "-thread-" + threadNum.getAndIncrement());
		return result;
	}
}
