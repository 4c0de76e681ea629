/*
 * Defines the crash-reporting contract: log messages, tag a user, and record exceptions.
 */
package my.beeline.hub.crash

interface CrashLogger {
    fun log(message: String)
    fun setUserId(identifier: String)
    fun recordException(throwable: Throwable)
}
