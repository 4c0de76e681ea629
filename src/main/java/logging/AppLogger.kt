package logging

import android.util.Log

/**
 * The app's debug log: every message goes to Logcat under one tag. Callers reach it directly or
 * through [instance].
 */
object AppLogger {
    private const val TAG = "AppLogger"

    /** The logger itself, for callers that hold it as an instance. */
    @JvmStatic
    val instance: AppLogger
        get() = this

    fun d(message: String?) {
        Log.d(TAG, message.toString())
    }

    fun debug(message: String?) = d(message)

    fun log(message: String?) = d(message)

    /** Logs under the caller's own tag instead of the shared one. */
    fun log(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    fun i(message: String?) {
        Log.i(TAG, message.toString())
    }

    fun info(message: String?) = i(message)

    fun e(message: String?) {
        Log.e(TAG, message.toString())
    }

    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    fun error(message: String?) = e(message)

    fun warning(message: String?) {
        Log.w(TAG, message.toString())
    }

    fun error(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}
