/*
 * Singleton that tells whether the calling thread is the main looper's thread, and posts runnables
 * to that thread through a handler created on first use.
 */
package concurrent;

import app.util3.TaskExecutor;

import android.os.Looper;

public final class MainThreadHelper extends TaskExecutor {

    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor();
    public static volatile MainThreadHelper instance;
    public final MainThreadHandlerHolder handlerHolder = new MainThreadHandlerHolder();
    public MainThreadHelper() {
        super(26);
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock once set. The
     * second null check under the class lock keeps concurrent first callers from creating two
     * instances.
     */
    public static MainThreadHelper getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (MainThreadHelper.class) {
            if (instance == null) {
                instance = new MainThreadHelper();
            }
        }

        return instance;
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * The runnable is never run inline, even on the main thread; it always goes through the
     * handler's queue.
     */
    public final void postOnMainThread(Runnable r) {
        MainThreadHandlerHolder holder = handlerHolder;
        // Create the main-thread handler lazily, once.
        if (holder.mainHandler == null) {
            Object lock = holder.lock;
            synchronized (lock) {
                if (holder.mainHandler == null) {
                    holder.mainHandler = MainThreadHandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        holder.mainHandler.post(r);
    }
}
