/*
 * Keeps the throwable in t; like NetworkException, it leaves getCause null.
 */
package my.beeline.hub.network

class UnknownException(val t: Throwable) : Exception()
