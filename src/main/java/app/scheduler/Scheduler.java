/*
 * Contract for accepting a transport event for a context and reporting the outcome through a
 * ScheduleCallback.
 */
package app.scheduler;

import com.google.android.datatransport.runtime.TransportContext;
import app.screens3.TransportEvent;
import transportapi.ScheduleCallback;

public interface Scheduler {
    void schedule(TransportContext event, TransportEvent payload, ScheduleCallback callback);
}
