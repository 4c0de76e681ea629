package concurrent;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
  // Posts the task to the main thread through the shared helper.
  @Override
  public final void execute(Runnable r) {
    // The first call lazily creates the shared helper through getInstance.
    MainThreadHelper.getInstance().postOnMainThread(r);
  }
}
