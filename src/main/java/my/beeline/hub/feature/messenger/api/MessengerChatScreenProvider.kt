/*
 * Supplies the messenger chat Screen; when Args is omitted, jid defaults to null.
 */
package my.beeline.hub.feature.messenger.api

import my.beeline.hub.navigation.Screen

interface MessengerChatScreenProvider {
    data class Args(val jid: String? = null)
    fun getScreen(args: Args = Args()): Screen
}
