/*
 * Callback that notifies the profile listener of logout, then redirects to the start activity even
 * when no listener is set.
 */
package com.talvotra.api

class ChatEventsManagerLoggedOut : () -> Unit {
    override fun invoke() {
        ChatEventsManager.profileEventsListener?.onLoggedOut()
        FlyCore.redirectToStartActivity()
    }

    companion object {
        @JvmField
        val INSTANCE = ChatEventsManagerLoggedOut()
    }
}
