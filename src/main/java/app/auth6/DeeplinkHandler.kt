/*
 * Base for deeplink handlers: a URL prefix, an auth category, and a suspend conversion of a URL
 * into a Screen.
 */
package app.auth6

import navigation4.Screen

abstract class DeeplinkHandler(
    val prefix: String,
    val authType: AuthType,
) {

    abstract suspend fun handle(url: String): Screen
}
