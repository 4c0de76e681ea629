package com.talvotra.api

/**
 * Notifies the listener that the current profile has logged out.
 *
 * This function calls the `onLoggedOut` method of the `profileEventsListener` from
 * `ChatEventsManager` to notify any registered listeners about the logout event.
 */
fun notifyProfileLoggedOut() {
    // When no listener is registered, the logout event is silently dropped.
    ChatEventsManager.profileEventsListener?.let {
        it.onLoggedOut()
    }
}
