/*
 * Base class for deeplink handlers: each matches URLs by prefix and builds a screen for them.
 */
package my.beeline.hub.deeplink

import my.beeline.hub.navigation.Screen

abstract class DeeplinkHandler(val url: String, val authType: DeeplinkAuthType) {
    open fun canHandle(url: String): Boolean = url.startsWith(this.url)
    abstract suspend fun createScreen(url: String): Screen?
}
