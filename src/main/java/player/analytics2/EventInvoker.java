package player.analytics2;

/** An event that forwards a position discontinuity reason to an {@link AnalyticsListener}. */
public final class EventInvoker implements j3.n_2.a_2 {
    public final int reason;

    public EventInvoker(AnalyticsListener.EventTime eventTime, int reason, g3.v_2.d_2 oldPosition,
            g3.v_2.d_2 newPosition) {
        this.reason = reason;
    }

    @Override
    public final void invoke(Object o) {
        // The invoked object must be an AnalyticsListener; anything else throws
        // ClassCastException.
        AnalyticsListener listener = (AnalyticsListener) o;
        listener.onPositionDiscontinuity(reason);
    }
}
