package app.scheduler;

import compat.TransportContext;
import app.screens3.TransportEvent;
import transportapi.ScheduleCallback;

/**
 * Queues an event and reports the outcome through the callback.
 */
public interface Scheduler {
    void schedule(TransportContext event, TransportEvent payload, ScheduleCallback callback);
}
