/*
 * Exception subclass that adds no message, cause or members; only its type tells it apart.
 */
package my.beeline.hub.network

class NoSelectedParamsException : Exception()
