/*
 * Schedules transport events asynchronously. schedule only wraps the context, payload and callback
 * in a DispatchTask and hands it to the executor, so the caller returns at once and learns the
 * outcome through the callback. The backend registry and synchronization guard held here are read
 * by that task, which also shares the logger named after TransportRuntime.
 */
package app.scheduler;

import backend.BackendRegistry;

import com.google.android.datatransport.runtime.TransportContext;
import app.screens3.TransportEvent;
import com.google.android.datatransport.runtime.TransportRuntime;

import guard.SynchronizationGuard;

import handlers.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import store.EventStore;

import transportapi.ScheduleCallback;

public final class DefaultScheduler implements Scheduler {
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    public final BackendRegistry backends;
    public final Executor executor;
    public final EventStore eventGuard;
    public final SynchronizationGuard eventWriter;
    public final WorkScheduler store;

    public DefaultScheduler(final Executor executor, final BackendRegistry backends, final WorkScheduler store, final EventStore eventGuard, final SynchronizationGuard eventWriter) {
        this.executor = executor;
        this.backends = backends;
        this.store = store;
        this.eventGuard = eventGuard;
        this.eventWriter = eventWriter;
    }

    @Override // app.scheduler.Scheduler
    public final void schedule(final TransportContext event, final TransportEvent payload, final ScheduleCallback callback) {
        this.executor.execute(new DispatchTask(this, event, callback, payload));
    }
}
