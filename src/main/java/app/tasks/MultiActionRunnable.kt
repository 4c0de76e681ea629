/*
 * Runs one of six actions chosen by `kind`, casting `target` and `argument` to the types that
 * action needs. Kinds 0 and 1 forward to camera and media-session objects. Kind 2 writes a
 * three-line date-format error into a TextInputLayout, 3 runs a task and logs any failure at
 * ERROR, and 4 stores one string in UserDataPreferences. Every other kind applies thread settings
 * and then runs the argument. If `kind` and the object types disagree, run fails with
 * ClassCastException.
 */
package app.tasks

import android.content.Context
import android.content.SharedPreferences
import android.os.Process
import android.os.StrictMode
import androidx.camera.core.SurfaceRequest
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import androidx.media3.session.MediaSessionStub
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.registry.HandlerFactory
import com.google.android.material.datepicker.G_2
import com.google.android.material.textfield.TextInputLayout
import io.sentry.SentryLevel
import java.util.Date
import threading.ThreadSettings
import my.beeline.hub.analytics.beeline.preference.UserDataPreferences
/**
 * All three values are fixed at construction and only `kind` picks the branch, so the same
 * instance always repeats the same action.
 */
class MultiActionRunnable(val target: Any?, val kind: Int, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val surfaceResult = argument as androidx.camera.core.c_2
                (target as SurfaceRequest.d_2).b(surfaceResult)
            }
            1 -> {
                (target as MediaSessionImpl).g.S2(argument as MediaSession.ControllerInfo, Int.MIN_VALUE, 1, MediaSessionStub.U2(HandlerFactory(2)))
            }
            2 -> {
                val formatWatcher = target as com.google.android.material.datepicker.d_2
                val textInputLayout: TextInputLayout = formatWatcher.a
                val context: Context = textInputLayout.context
                val invalidMessage = context.getString(2132018380)
                // Spaces in the raw input become no-break spaces, so the quoted text cannot wrap
                // across lines inside the error.
                val formattedInput = String.format(context.getString(2132018382), (argument as String).replace(' ', '\u00a0'))
                val exampleFormat = context.getString(2132018381)
                // The example line formats the millisecond value of the object G_2.h() returns
                // with the watcher's formatter c, again with spaces made unbreakable.
                val date = Date(G_2.h().timeInMillis)
                textInputLayout.error = invalidMessage + "\n" + formattedInput + "\n" +
                    String.format(exampleFormat, formatWatcher.c.format(date).replace(' ', '\u00a0'))
                // The error text is set before formatWatcher.a() is called, so a() already sees
                // the new error on the layout.
                formatWatcher.a()
            }
            3 -> {
                val runnable = argument as Runnable
                val cache = target as io.sentry.cache.i_2

                // Catching Throwable rather than only Exception means even an Error from the task
                // ends as a log entry, and run returns normally.
                try {
                    runnable.run()
                } catch (throwable: Throwable) {
                    cache.a.logger.b(SentryLevel.ERROR, "Serialization task failed", throwable)
                }

            }
            4 -> {
                val prefsKey = target as String
                val value = argument as String
                // If the crash shield has flagged UserDataPreferences, the write is dropped with
                // no signal. Otherwise the class is initialized on first use, before its
                // preferences are read.
                if (!CrashShieldHandler.isObjectCrashing(UserDataPreferences::class.java)) {
                    try {
                        if (!UserDataPreferences.initialized.get()) {
                            UserDataPreferences.initialize()
                        }
                        val preferences: SharedPreferences = UserDataPreferences.sharedPreferences
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so run does not wait for storage.
                        preferences.edit().putString(prefsKey, value).apply()
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.handleThrowable(throwable, UserDataPreferences::class.java)
                    }
                }
            }

            else -> {
                val settings = target as ThreadSettings
                // Priority and StrictMode policy are set on whichever thread executes run and are
                // not restored afterwards. A null policy leaves the current one in place.
                Process.setThreadPriority(settings.priority)
                val strictModePolicy = settings.threadPolicy
                if (strictModePolicy != null) {
                    StrictMode.setThreadPolicy(strictModePolicy)
                }

                val runnable = argument as Runnable
                runnable.run()
            }
        }
    }
}
