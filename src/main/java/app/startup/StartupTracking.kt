package app.startup

/**
 * The app-start measurement that the first PIN screen closes (CheckPinViewModel): while a tracker
 * is set, the PIN screen builds its start event, hands it to the tracker's analytics and stops the
 * start trace. No tracker is set by default, so nothing is measured.
 */
object StartupTracking {
    @Volatile
    var tracker: Tracker? = null

    class Tracker(
        val eventFactory: EventFactory,
        val analytics: Analytics,
        val trace: Lazy<Trace>,
    )

    fun interface EventFactory {
        fun create(): Any
    }

    fun interface Analytics {
        fun track(event: Any)
    }

    fun interface Trace {
        fun stop()
    }
}
