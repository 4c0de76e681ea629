/*
 * Supplies the online chat bot Screen, with an optional message that defaults to null.
 */
package my.beeline.hub.feature.messenger.api

import my.beeline.hub.navigation.Screen

interface OnlineChatBotScreenProvider {
    data class Args(val message: String? = null)

    fun getScreen(args: Args = Args()): Screen
}
