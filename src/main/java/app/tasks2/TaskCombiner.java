/*
 * Joins two Tasks into one handle: both inputs report to a single CombinedListener on a shared
 * MainExecutor. The caller receives the task of the Scheduler that is built over the
 * ResultHolder's slots.
 */
package app.tasks2;

import listeners.CombinedListener;
import executors.MainExecutor;
import holders.ResultHolder;
import slots.Slots;
import tasks.Scheduler;
import tasks.TaskHandle;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskCombiner {
    public static final MainExecutor mainExecutor = new MainExecutor();

    /**
     * Attaches one shared listener to both tasks and returns the task of the shared completion source.
     */
    public static TaskHandle combine(Task task1, Task task2) {
        ResultHolder result = new ResultHolder(2);
        Scheduler taskCompletionSource = new Scheduler<>((Slots) result.value);
        // One flag, starting false, is shared by both registrations of the same listener.
        AtomicBoolean exceptionFound = new AtomicBoolean(false);
        CombinedListener combinedListener = new CombinedListener(taskCompletionSource, exceptionFound, result);
        task1.h(mainExecutor, combinedListener);
        task2.h(mainExecutor, combinedListener);
        return taskCompletionSource.task;
    }
}
