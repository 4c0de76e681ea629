/*
 * ActionHandler keeps two untyped values, payload and extra, and each entry point casts them to
 * the types it needs, so a pairing built for one role throws ClassCastException if another entry
 * point runs. The controller-side run compares incoming commands with the connected controller's
 * stored values, writes the new ones and posts notifications only for results that actually
 * changed. The session-side run feeds a nested session task's future into a media-item step.
 * logEvent submits a startup task at most once, behind crash-shield guards. onResult writes a
 * message detail and its type-specific part only when the lookup came back empty, and execute
 * saves an iterable through a repository.
 */
package app.handlers

import android.os.Looper

import androidx.media3.session.MediaControllerStub
import androidx.media3.session.SessionCommands
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import androidx.media3.session.MediaControllerImplBase
import androidx.media3.session.s2_2
import androidx.media3.session.MediaSessionStub

import com.talvotra.model.MessageDetail

import app.bridge.MultiDispatchListener
import app.chat.MessageStore
import app.checks.StateAssert
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.dispatch.SessionDispatcher
import app.fbsettings.AppSettings
import app.fbtracking.StartupTracker
import app.flydb.DatabaseHolder
import app.guard.LockGuard
import app.logging.ErrorLogger
import app.lookup.LookupResult
import app.lookup.ResultListener
import app.mediautil.MediaUtil
import app.player.PlayerState
import app.sessionevents.SessionEventTask
import app.webview.bridge.TaskRunnable

class ActionHandler(val payload: Any?, val extra: Any?) : LockGuard.CriticalTask,
    MediaControllerStub.ControllerTask<MediaControllerImplBase>, MediaSessionStub.SessionTask<Any?, MediaSessionImpl>, ResultListener {

    // Applies new commands and session commands, then notifies listeners about derived changes.
    override fun run(session: MediaControllerImplBase) {
        // On a disconnected controller the incoming values are dropped, not stored for later.
        if (session.isConnected) {
            val currentCommands = session.u
            val commands = extra as PlayerState.Commands?
            val sameCommands = currentCommands == commands
            val currentSessionCommands = session.t
            val sessionCommands = payload as SessionCommands?
            val sameSessionCommands = currentSessionCommands == sessionCommands
            // When neither value differs, the whole update is skipped, so repeated identical calls
            // post nothing.
            if (!sameCommands || !sameSessionCommands) {
                session.t = sessionCommands
                val commandsChanged: Boolean
                if (!sameCommands) {
                    session.u = commands
                    val previous = session.w
                    // w is recomputed through f from the new commands and v, and commandsChanged
                    // compares f's result rather than the raw input, so new commands that yield
                    // the same w post no event.
                    val intersected = MediaControllerImplBase.f(commands, session.v)
                    session.w = intersected
                    commandsChanged = !intersected.equals(previous)
                } else {
                    commandsChanged = false
                }
                val primaryChanged: Boolean
                val secondaryChanged: Boolean
                // r and s are rebuilt only when the session commands or w changed, because those
                // are the inputs that can differ here.
                if (sameSessionCommands && !commandsChanged) {
                    primaryChanged = false
                    secondaryChanged = false
                } else {
                    val previousPrimary = session.r
                    val previousSecondary = session.s
                    session.r = MediaControllerImplBase.d1(session.q, session.p, sessionCommands, session.w, session.F)
                    // c1 takes the r just produced by d1, so d1 must run first.
                    session.s = MediaControllerImplBase.c1(session.r, session.p, session.F, sessionCommands, session.w)
                    primaryChanged = !session.r.equals(previousPrimary)
                    secondaryChanged = !session.s.equals(previousSecondary)
                }
                if (commandsChanged) {
                    session.h.e(13, MultiDispatchListener(7, session))
                }
                if (!sameSessionCommands) {
                    session.O0().O0(SessionDispatcher(session, 2, sessionCommands))
                }
                if (secondaryChanged) {
                    val controller = session.O0()
                    // When only s changed, the sole effect is a check that the call is on the
                    // looper of O0()'s e; on any other thread checkState fails.
                    StateAssert.checkState(Looper.myLooper() == controller.e.looper)
                }
                if (primaryChanged) {
                    session.O0().O0(SessionEventTask(session))
                }
            }
        }
    }

    override fun run(controller: MediaSessionImpl, d2: MediaSession.ControllerInfo, i: Int): Any? {
        controller.l()
        // The future from the nested payload task is passed to transformAsync together with an
        // s2_2 built from the same controller, caller info and extra task, so that step runs on
        // the nested result.
        return MediaUtil.transformAsync(
            (payload as MediaSessionStub.SessionTask<Any?, MediaSessionImpl>).run(controller, d2, i), s2_2(controller, d2, extra as MediaSessionStub.MediaItemPlayerTask)
        )
    }

    // Runs the start task once, when the feature flag and the SDK setting both allow it.
    fun logEvent() {
        val str = extra as String?
        if (!CrashShieldHandler.isObjectCrashing(StartupTracker::class.java)) {
            val settings = payload as AppSettings?
            try {
                var isEnabled = false
                // A null settings object or a disabled feature gives 0, and then nothing is
                // submitted.
                val extraInfo = if (settings != null && settings.featureEnabled) 1 else 0
                val context = com.facebook.c_2.a
                val config = com.facebook.k_2.a
                // If k_2 is flagged as crashing, or e() or h.a() throws, isEnabled stays false and
                // the task is skipped.
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.k_2::class.java)) {
                    try {
                        com.facebook.k_2.a.e()
                        isEnabled = com.facebook.k_2.h.a()
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, com.facebook.k_2::class.java)
                    }
                }
                if (extraInfo != 0 && isEnabled) {
                    val tracker = StartupTracker.instance
                    if (!CrashShieldHandler.isObjectCrashing(tracker)) {
                        try {
                            if (!StartupTracker.started) {
                                // started is set before execute, so a later call never resubmits,
                                // even if execute throws.
                                StartupTracker.started = true
                                com.facebook.c_2.c().execute(TaskRunnable(5, str))
                            }
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(th, tracker)
                        }
                    }
                }
            } catch (th: Throwable) {
                // Any failure in this method is reported against the tracker class, which
                // CrashShieldHandler then uses to skip later runs.
                CrashShieldHandler.handleThrowable(th, StartupTracker::class.java)
            }
        }
    }

    override fun onResult(a_0: LookupResult) {
        val messageDetail = payload as MessageDetail
        val h = a_0.value()
        // Only an empty list leads to writes; a non-empty one returns without touching the
        // database, and a value that is not a List throws ClassCastException.
        if ((h as List<*>).isEmpty()) {
            try {
                val insertObject = DatabaseHolder.dao
                insertObject.b(messageDetail)
                // For text, notification and auto_text only the detail row is stored; contact and
                // location add that part; any other type, unknown ones included, falls through to
                // inserting media.
                when (com.zalderio.flycommons.g_2.h(messageDetail.messageType)) {
                    "text" -> return
                    "notification" -> return
                    "contact" -> {
                        insertObject.b(messageDetail.contact)
                        return
                    }
                    "auto_text" -> return
                    "location" -> {
                        insertObject.b(messageDetail.location)
                        return
                    }
                    else -> {}
                }
                insertObject.b(messageDetail.media)
                return

            } catch (insertMessage: Exception) {
                // Only Exception is caught here; the failure is logged under extra's tag and a
                // marker message goes to d_2.a.
                ErrorLogger.logException((extra as MessageStore).tag, insertMessage)
                com.zalderio.flycommons.d_2.a("[MESSAGE DETAIL insert CRASH]")
            }

        }
    }

    override fun execute(): Any? {
        (payload as AddressSelectionViewModel).repository.saveAll(extra as Iterable<*>)
        return null
    }
}
