/*
 * Declares a way to build a navigation Screen from a title and a message.
 */
package my.beeline.hub.feature.api

import my.beeline.hub.navigation.Screen

interface StubApi {
    fun getScreen(title: String, message: String): Screen
}
