/*
 * Runnable that carries out one scheduling request on the executor's thread, reading the backend
 * registry and guard from the scheduler it was given.
 */
package app.scheduler;

import backend.TransportBackend;

import com.google.android.datatransport.runtime.TransportContext;
import app.screens3.TransportEvent;
import java.util.logging.Logger;

import tasks.StoreEventTask;

import transportapi.ScheduleCallback;

public final class DispatchTask implements Runnable {
    public final DefaultScheduler scheduler;
    public final TransportContext event;
    public final ScheduleCallback callback;
    public final TransportEvent payload;

    public DispatchTask(final DefaultScheduler scheduler, final TransportContext event, final ScheduleCallback callback, final TransportEvent payload) {
        this.scheduler = scheduler;
        this.event = event;
        this.callback = callback;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TransportContext event = this.event;
        String backendName = event.backendName;
        ScheduleCallback callback = this.callback;
        TransportEvent payload = this.payload;
        DefaultScheduler scheduler = this.scheduler;
        Logger logger = DefaultScheduler.logger;
        try {
            // The backend is looked up by the context's backendName. An unregistered name ends the
            // task with an IllegalArgumentException sent to the callback rather than thrown.
            TransportBackend backend = scheduler.backends.get(backendName);
            if (backend == null) {
                String message = "Transport backend '" + backendName + "' is not registered";
                logger.warning(message);
                callback.onSchedule(new IllegalArgumentException(message));
                return;
            }
            // The backend may rewrite the payload, and it is this decorated event, not the
            // original, that StoreEventTask receives inside the guard's critical section.
            TransportEvent decorated = backend.decorate(payload);
            scheduler.eventWriter.runCriticalSection(new StoreEventTask(scheduler, event, decorated));
            callback.onSchedule(null);
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
        }
    }
}
