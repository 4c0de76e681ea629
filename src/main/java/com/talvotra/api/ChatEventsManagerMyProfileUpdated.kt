/*
 * Callback that passes the updated flag to the profile listener's myProfileUpdated.
 */
package com.talvotra.api

class ChatEventsManagerMyProfileUpdated(
    private val updated: Boolean
) : () -> Unit {
    override fun invoke() {
        ChatEventsManager.profileEventsListener?.myProfileUpdated(updated)
    }
}
