/*
 * Open base exception with no message or cause, extended by ApiException.
 */
package my.beeline.hub.network

open class BaseInternetException : Exception() {
}
