/*
 * Makes threads with the JDK default thread factory. Each thread is named threadName and runs its
 * task through PriorityRunnable, so the task starts at Android's default priority.
 */
package app.threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final ThreadFactory delegateFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public PriorityThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Runnable priorityRunnable = new PriorityRunnable(runnable);
        Thread newThread = this.delegateFactory.newThread(priorityRunnable);
        // All threads from one factory share this name, in place of the default factory's numbered
        // names.
        newThread.setName(this.threadName);
        return newThread;
    }
}
