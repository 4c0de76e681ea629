/*
 * Marker exception with no fields, message or cause.
 */
package my.beeline.hub.network

class UnSupportAppVersionException : Exception()
