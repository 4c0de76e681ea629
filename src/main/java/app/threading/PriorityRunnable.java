/*
 * Wraps a Runnable so that its thread is reset to default priority before the wrapped task starts.
 */
package app.threading;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        this.runnable.run();
    }
}
