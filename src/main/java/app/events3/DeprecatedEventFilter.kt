/*
 * Keeps deprecated event names loaded from the app settings' restrictive data JSON and removes
 * matching events from a list in place. loadDeprecatedEvents refills both collections, and
 * filterDeprecatedEvents reads only deprecatedEventNames. Filtering does nothing until
 * filteringEnabled is true. Both entry points return at once when CrashShieldHandler reports the
 * object as crashing.
 */
package app.events3

import com.facebook.appevents.AppEvent
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import org.json.JSONObject

/**
 * Filters out events that the app settings mark as deprecated.
 */
object DeprecatedEventFilter {
    /**
     * One event name with the parameter names listed under "deprecated_param", or an empty list
     * when that key is absent.
     */
    class EventConfig(var eventName: String, var deprecatedParams: ArrayList<String>) {
    }
    /**
     * Holds only events not flagged with is_deprecated_event, each with its deprecated parameters.
     */
    val deprecatedEvents: ArrayList<EventConfig> = arrayListOf()
    val deprecatedEventNames: HashSet<String> = hashSetOf()
    /**
     * true if deprecated events should be filtered out
     */
    var filteringEnabled = false

    /**
     * Filter out any deprecated events from list if we should
     */
    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter::class.java)) {return}
        try {
            if (filteringEnabled) {
                // Removal goes through the iterator so the list can shrink while it is walked;
                // e.g. [a, b, a] with a deprecated leaves [b].
                val i = events.iterator()
                while (i.hasNext()) {
                    val event = i.next()
                    if (deprecatedEventNames.contains(event.name)) {
                        i.remove()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, DeprecatedEventFilter::class.java)
        }
    }

    /**
     * Synchronized since it clears and refills the deprecated event lists
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShieldHandler.isObjectCrashing(this)) {return}
        try {
            val settings = FetchedAppSettingsManager.queryAppSettings(
                FacebookSdk.getApplicationId(), false) ?: return
            val events = settings.restrictiveDataSetting
            // A missing or empty setting returns without clearing, so the lists from an earlier
            // load stay in effect.
            if (events != null && events.isNotEmpty()) {
                val json = JSONObject(events!!)
                // Clearing happens only after the JSON parses, so a parse failure keeps the old
                // contents. A failure partway through the keys leaves them partly refilled.
                deprecatedEvents.clear()
                deprecatedEventNames.clear()
                val keys = json.keys()
                while (keys.hasNext()) {
                    val eventName = keys.next()
                    val eventInfo = json.getJSONObject(eventName)
                    if (eventInfo == null) {
                        continue
                    }
                    // A fully deprecated event goes only into the name set; e.g.
                    // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} gives
                    // names {a} and one config b with [x].
                    if (eventInfo.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(eventName)
                        continue
                    }
                    val eventParams = eventInfo.optJSONArray("deprecated_param")
                    deprecatedEvents.add(
                        EventConfig(
                            eventName, if (eventParams == null) ArrayList() else ArrayList(Utility.convertJSONArrayToList (
                                eventParams
                            ))
                        )
                    )
                }
            }

        } catch (e: Exception) { }
        catch (t: Throwable) {
            // Reached only for Throwables that are not Exceptions, since the empty catch above
            // drops ordinary exceptions such as JSON errors.
            CrashShieldHandler.handleThrowable(t, this)
        }
    }
}
