/*
 * Tells the registered profile events listener, if there is one, that the user logged out.
 */
package com.talvotra.api

internal class LogoutNotifier {
    operator fun invoke() {
        ChatEventsManager.profileEventsListener?.onLoggedOut()
    }
}
