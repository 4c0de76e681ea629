package concurrent;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
  // Hands the task to the shared holder's background executor.
  @Override
  public final void execute(Runnable r) {
    // The first call lazily creates the shared helper through getInstance.
    MainThreadHelper.getInstance().handlerHolder.backgroundExecutor.execute(r);
  }
}
