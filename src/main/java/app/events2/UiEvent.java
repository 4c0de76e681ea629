/*
 * Event values that are also ActionClickWrapper instances. TimedEvent carries a time in
 * milliseconds, and ReplacedEvent and DelayedEvent each wrap one TimedEvent; none of them has
 * behaviour beyond its field.
 */
package app.events2;

public interface UiEvent extends ActionClickWrapper {

    public static final class ReplacedEvent implements UiEvent {
        public final TimedEvent event;

        public ReplacedEvent(TimedEvent timedEvent) {
            this.event = timedEvent;
        }
    }

    public static final class TimedEvent implements UiEvent {
        public final long timeMillis;

        public TimedEvent(long j) {
            this.timeMillis = j;
        }
    }

    public static final class DelayedEvent implements UiEvent {
        public final TimedEvent event;

        public DelayedEvent(TimedEvent timedEvent) {
            this.event = timedEvent;
        }
    }
}
