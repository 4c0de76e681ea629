package com.talvotra.api

/**
 * User logout action callback.
 */
class LogoutHandler : () -> Unit {

    /**
     * Handles the action for user logout.
     */
    override fun invoke() {
        ChatEventsManager.profileEventsListener?.onLoggedOut()
        // Listeners hear about the logout before the app is sent back to the start screen.
        FlyCore.redirectToStartActivity()
    }

    companion object {
        /**
         * Singleton instance of the LogoutHandler.
         */
        val instance = LogoutHandler()
    }
}
