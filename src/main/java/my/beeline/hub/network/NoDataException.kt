/*
 * Exception with no fields, message or cause; only its type matters.
 */
package my.beeline.hub.network

class NoDataException : Exception()
