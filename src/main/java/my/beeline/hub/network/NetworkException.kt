/*
 * Keeps the throwable in t only, so getCause stays null.
 */
package my.beeline.hub.network

class NetworkException(val t: Throwable) : Exception()
