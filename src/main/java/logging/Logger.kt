package logging

import android.util.Log

/**
 * The app's log facade: writes each message to Logcat under one tag.
 */
object Logger {
    private const val TAG = "Logger"

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }
}
