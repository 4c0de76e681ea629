/*
 * Separate from java.util.concurrent.TimeoutException; keeps t without setting it as the cause.
 */
package my.beeline.hub.network

class TimeoutException(val t: Throwable) : Exception()
