/*
 * Turns playback callbacks into named events that EventLogger writes to the debug log and then
 * passes, with eventPrefix prepended, to each reporter in adapters. Failures while logging are
 * caught and sent to every errorListeners entry instead of reaching the caller. Playlist notices
 * go to each eventListeners entry. HitterAnalyticsInitializer later appends reporters and sets the
 * prefix, so events tracked before it runs reach fewer reporters.
 */
package analytics5

import analytics6.EventReporter
import analytics6.ExceptionReporter
import analytics6.FirebaseReporter
import app.analytics7.PlaybackEvents
import android.util.Log
import app.domain.api.Counter
import app.domain.api.PlayerListener
import app.domain.api.PlaylistCallback
import app.domain.api.PlaylistObserver
import app.domain.api.ViewDefinitionA
import app.domain.api.ViewDefinitionB
import app.domain.api.ViewDefinitionD
import app.domain.api.ViewDefinitionE
import app.domain.api.ViewDefinitionI
import app.domain.api.ViewDefinitionJ
import app.domain.api.ViewDefinitionK
import app.domain.api.ViewDefinitionM
import app.model2.PlayAnalyticsParams
import attributes.ProfileAttribute
import app.domain.repository.EmptyTag

object HitterAnalytics : EmptyTag, ViewDefinitionD, ViewDefinitionB, Counter, ViewDefinitionA, ViewDefinitionE, PlayerListener,
    ViewDefinitionI, ViewDefinitionJ, ViewDefinitionK, ViewDefinitionM, PlaylistObserver {

    /**
     * Receivers of tracked events, called in list order; mutable so that reporters can be appended
     * after startup.
     */
    val adapters: ArrayList<EventReporter> =
        arrayListOf(FirebaseReporter)

    val errorListeners: ArrayList<ExceptionReporter> =
        arrayListOf(FirebaseReporter)

    /**
     * Starts empty, so playlist notices are dropped until a listener is added.
     */
    val eventListeners: ArrayList<PlaylistCallback> = ArrayList()

    // Prepended to every event name passed to the adapters.
    var eventPrefix = ""

    override fun onPlaybackStarted(params: PlayAnalyticsParams) {
        track("play_30sec", PlaybackEvents.toParams(params))
    }
    override fun onPlaybackStopped(params: PlayAnalyticsParams) {
        track("play_start", PlaybackEvents.toParams(params))
    }
    /**
     * Goes through ListenerDispatcher, which loops over the same eventListeners as
     * onPlaylistLoaded.
     */
    override fun onPlaylistCleared() = ListenerDispatcher.onPlaylistCleared()
    override fun onError(params: PlayAnalyticsParams) {
        track("play_full", PlaybackEvents.toParams(params))
    }

    override fun onPlaylistLoaded(reason: String, items: List<ProfileAttribute>) {
        for (l in eventListeners) l.onPlaylistLoaded(reason, items)
    }

    fun reportError(throwable: Throwable) {
        for (a in errorListeners) a.reportException(throwable as Exception)
    }

    fun track(eventName: String, eventParams: Map<String, Any?>?) {
        // An exception from one adapter ends the loop in logEvent, so later adapters miss that
        // event; it is then reported as an error rather than thrown.
        try { EventLogger.logEvent(eventName, eventParams) } catch (e: Exception) { reportError(e) }
    }

    object ListenerDispatcher : PlaylistObserver {
        override fun onPlaylistLoaded(reason: String, items: List<ProfileAttribute>) {
            for (l in eventListeners) l.onPlaylistLoaded(reason, items)
        }
        override fun onPlaylistCleared() {
            for (l in eventListeners) l.onPlaylistCleared()
        }
    }

    object EventLogger {
        fun logEvent(eventName: String, eventParams: Map<String, Any?>?) {
            // For event play_start with params {id=7} this builds "eventName = play_start, id =
            // 7"; null params leave only the name.
            val debugMessage = buildString {
                append("eventName = $eventName")
                if (eventParams != null) {
                    for ((key, value) in eventParams) append(", $key = $value")
                }
            }
            Log.d("HitterAnalytics", debugMessage)
            for (adapter in adapters) {
                // Example: prefix "alnevia_music_" and event "play_start" give
                // "alnevia_music_play_start"; the debug log keeps the unprefixed name.
                @Suppress("UNCHECKED_CAST")
                adapter.reportEvent("$eventPrefix$eventName", eventParams as Map<String, Any>?)
            }
        }
    }
}
