package app.analytics4

import app.analytics.attribute.EventAttribute
import app.analytics.event.EventDao
import app.analytics8.AnalyticsUserData
import app.analytics8.Event
import app.info.AppInfo
import app.screens3.ScreenNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.beeline.models.EventEntity
import java.util.UUID

/**
 * [ScreenNavigator] implementation that stores every analytics [Event] as an [EventEntity].
 * Session label is taken from [AppInfo.sessionId] and event attributes are mapped into [EventAttribute].
 *
 * Other [ScreenNavigator] methods are no-op.
 *
 * @constructor Injects the [EventDao] used as event storage.
 * @param eventStore Storage for persisting analytics events.
 */

class BeelineEventReporter(
    private val eventStore: EventDao
) : ScreenNavigator {

    /**
     * The scope has no Job or exception handler of its own, so launched inserts are never
     * cancelled together and each runs on the IO pool.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO)

    override fun trackScreen(screenName: String) {
        // empty method
    }

    override fun setUserData(userData: AnalyticsUserData) {
        // empty method
    }

    override fun reportEvent(event: Event) {
        // Returns at once; the insert runs later, so callers cannot tell when or whether it was
        // stored.
        scope.launch {
            eventStore.insert(
                EventEntity(
                    id = UUID.randomUUID().toString(),
                    name = event.name,
                    sessionId = AppInfo.sessionId(),
                    attributes = event.payload.map { (key, value) ->
                        EventAttribute(key = key, value = value)
                    }
                )
            )
        }
    }

    override fun flush() {
        // empty method
    }
}
