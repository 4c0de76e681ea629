/*
 * Single-method contract for running a Runnable through a given TaskQueue.Executor.
 */
package app.work.executor;

public interface TaskExecutor {
  void execute(TaskQueue.Executor executor, Runnable runnable);
}
