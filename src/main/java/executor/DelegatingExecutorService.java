/*
 * Wraps a ThreadPoolExecutor behind the ExecutorService interface. Every method passes its
 * arguments unchanged to the pool and returns the pool's result, so blocking, exceptions and
 * shutdown all behave as the pool's do.
 */
package executor;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
	/**
	 * Ten seconds converted to 10,000 milliseconds.
	 */
	public static final long keepAliveMillis =
			TimeUnit.SECONDS.toMillis(10L);
	public final ThreadPoolExecutor executor;
	/**
	 * Static and volatile, so all instances share one value and a write on one thread is seen by
	 * reads on others.
	 */
	public static volatile int threadCount;

	/**
	 * The pool must be non-null: no method checks it, and each one dereferences it.
	 */
	public DelegatingExecutorService(ThreadPoolExecutor executor) {
		this.executor = executor;
	}

	@Override
	public final String toString() {
		return executor.toString();
	}

	@Override
	public final boolean awaitTermination(long timeout, @NonNull TimeUnit timeUnit)
			throws InterruptedException {
		// Blocks until the pool terminates after a shutdown request, the timeout elapses, or the
		// thread is interrupted; false means the timeout came first.
		return executor.awaitTermination(timeout, timeUnit);
	}

	@Override
	public final void execute(@NonNull Runnable command) {
		executor.execute(command);
	}

	@NonNull
	@Override
	public final <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> tasks)
			throws InterruptedException {
		return executor.invokeAll(tasks);
	}

	@NonNull
	@Override
	public final <T> List<Future<T>> invokeAll(
			@NonNull Collection<? extends Callable<T>> tasks, long timeout, @NonNull TimeUnit unit)
			throws InterruptedException {
		return executor.invokeAll(tasks, timeout, unit);
	}

	@NonNull
	@Override
	public final <T> T invokeAny(@NonNull Collection<? extends Callable<T>> tasks)
			throws InterruptedException, ExecutionException {
		// Returns the result of one task that completed without throwing, and the remaining tasks
		// are cancelled.
		return executor.invokeAny(tasks);
	}

	@Override
	public final <T> T invokeAny(
			@NonNull Collection<? extends Callable<T>> tasks, long timeout, @NonNull TimeUnit unit)
			throws InterruptedException, ExecutionException, TimeoutException {
		return executor.invokeAny(tasks, timeout, unit);
	}

	@Override
	public final boolean isShutdown() {
		return executor.isShutdown();
	}

	@Override
	public final boolean isTerminated() {
		return executor.isTerminated();
	}

	@Override
	public final void shutdown() {
		executor.shutdown();
	}

	@NonNull
	@Override
	public final List<Runnable> shutdownNow() {
		// Returns the queued tasks that never started.
		return executor.shutdownNow();
	}

	@NonNull
	@Override
	public final Future<?> submit(@NonNull Runnable command) {
		return executor.submit(command);
	}

	@NonNull
	@Override
	public final <T> Future<T> submit(@NonNull Callable<T> command) {
		return executor.submit(command);
	}

	@NonNull
	@Override
	public final <T> Future<T> submit(@NonNull Runnable command, T result) {
		return executor.submit(command, result);
	}
}
