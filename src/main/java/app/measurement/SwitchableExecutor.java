/*
 * Runs a task either inline or on a shared background executor, chosen by the mode fixed at
 * construction.
 */
package app.measurement;

import java.util.concurrent.Executor;

import tasks.TaskExecutor;

public final class SwitchableExecutor implements Executor {
    /**
     * 0 runs the task on the calling thread; any other value hands it to TaskExecutor's background
     * executor.
     */
    public final int mode;

    public SwitchableExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0: {
                // run directly on the calling thread
                command.run();
                break;
            }
            default: {
                TaskExecutor.getInstance().delegate.backgroundExecutor.execute(command);
            }
        }
    }
}
