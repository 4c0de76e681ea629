package com.zalderio.webrtc

import android.util.Log
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogManager
import java.util.logging.LogRecord

/**
 * Sends java.util.logging records (SocketIO's log) to the Android log.
 */
class AndroidLoggingHandler : Handler() {

    override fun publish(record: LogRecord) {
        val tag = record.loggerName?.substringAfterLast('.')?.take(23) ?: "SocketIO"
        val level = record.level.intValue()
        val priority = when {
            level >= Level.SEVERE.intValue() -> Log.ERROR
            level >= Level.WARNING.intValue() -> Log.WARN
            level >= Level.INFO.intValue() -> Log.INFO
            else -> Log.DEBUG
        }
        Log.println(priority, tag, record.message + (record.thrown?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }

    override fun flush() {}

    override fun close() {}

    companion object {
        /** Makes [rootHandler] the only handler of the root logger. */
        @JvmStatic
        fun reset(rootHandler: Handler) {
            val rootLogger = LogManager.getLogManager().getLogger("")
            rootLogger.handlers.forEach { rootLogger.removeHandler(it) }
            rootLogger.addHandler(rootHandler)
        }
    }
}
