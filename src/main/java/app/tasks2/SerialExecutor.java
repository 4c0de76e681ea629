/*
 * Executor over an ExecutorService with two paths. execute hands a runnable straight to the
 * service. enqueue and enqueueCallable instead attach work to a chain of Tasks that starts from an
 * already-completed task. Both chain methods read and replace tail while holding lock, so
 * concurrent callers never attach to the same tail twice or lose an update.
 */
package app.tasks2;

import app.bridge.CallbackDispatcher;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import tasks.TasksUtil;

import wrappers.RunnableWrapper;

import app.queue.CallableTask;
public final class SerialExecutor implements Executor {

    public final ExecutorService executor;
    // Last task of the chain; every new job is attached after it.
    public Task<?> tail;
    public final Object lock = new Object();

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
        // A completed root lets the first job attach like any later one.
        this.tail = TasksUtil.completed(null);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    public final Task<Void> enqueue(Runnable runnable) {
        synchronized (this.lock) {
            Task<Void> task;
            task = tail.h(executor, new RunnableWrapper(runnable));
            tail = task;
            return task;
        }
    }

    public final Task enqueueCallable(CallableTask callableTask) {
        synchronized (this.lock) {
            Task task;
            task = this.tail.h(executor, new CallbackDispatcher(26, callableTask));
            this.tail = task;
            return task;
        }
    }
}
