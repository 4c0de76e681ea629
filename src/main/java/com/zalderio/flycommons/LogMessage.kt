/*
 * Thin logging facade over android.util.Log. Debug, verbose, info, warning and l output all depend
 * on a single shared flag, while every e overload always writes.
 */
package com.zalderio.flycommons

import android.util.Log

/**
 * Log wrapper of the chat SDK: writes to android.util.Log while debug logging is enabled
 * (ChatManager.enableDebugLogging); errors are always written.
 */
object LogMessage {

    /**
     * The flag starts as true, so debug output appears until enableDebugLogging(false) is called.
     */
    private var debugLogging = true

    @JvmStatic
    fun enableDebugLogging(enable: Boolean) {
        debugLogging = enable
    }

    @JvmStatic
    fun d(tag: String?, message: String?) {
        // A null message is written as the text "null", because Log needs a non-null string.
        if (debugLogging) Log.d(tag, message.toString())
    }

    @JvmStatic
    fun v(tag: String?, message: String?) {
        if (debugLogging) Log.v(tag, message.toString())
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
        if (debugLogging) Log.i(tag, message.toString())
    }

    @JvmStatic
    fun w(tag: String?, message: String?) {
        if (debugLogging) Log.w(tag, message.toString())
    }

    @JvmStatic
    fun l(tag: String?, message: String?) {
        // l writes at debug level, exactly like d.
        if (debugLogging) Log.d(tag, message.toString())
    }

    @JvmStatic
    fun e(tag: String?, message: String?) {
        Log.e(tag, message.toString())
    }

    @JvmStatic
    fun e(tag: String?, throwable: Throwable?) {
        // A null throwable logs "null" as the message and prints no stack trace.
        Log.e(tag, throwable?.message.toString(), throwable)
    }

    @JvmStatic
    fun e(throwable: Throwable?) {
        e("LogMessage", throwable)
    }
}
