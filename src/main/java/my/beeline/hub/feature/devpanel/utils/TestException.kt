/*
 * Defines an internal runtime exception that carries only an optional message.
 */
package my.beeline.hub.feature.devpanel.utils

internal class TestException(message: String?) : RuntimeException(message)
