package com.talvotra.api.chat

import com.zalderio.xmpp.chat.models.Profile

/**
 * <p>
 * Roster event callback to get synced profile details
 * to let the SDK user get the status of roster sync, profile details.
 * </p>
 */

interface RosterEventsListener {
    /**
     * Status of the sync.
     */
    fun onProfileUpdated(booleanExtra: Boolean){}
    /**
     * To get the Profile Details. Also to check if the details were changed for any of the existing contacts
     */
    fun profileCallback(profile: Profile){}
    /**
     * Callback when the Profile Details are changed
     */
    fun onProfileUpdatedCallback(){}
    /**
     * Callback for profile change
     */
    fun onProfileUpdatedCallback(jid: String){}
    /**
     * Callback for listening roster sync completion.
     */
    fun rosterCallback(){}

    /**
     * Callback for listening user updated mute details.
     * @param jid chat Jid
     * @param isMute true if mute else false
     */
    fun onMuteUnmuteUpdated(jid: String, isMute: Boolean){}

    /**
     * Callback for listening the user has been blocked by someone.
     * @param usersWhoblockedMe jid of the user who blocked
     */
    fun onUserBlockedBySomeone(usersWhoblockedMe: String){}

    /**
     * Callback for listening the user has been blocked or unblocked for someone.
     *
     * @param userJid
     * @param blockType true if user is blocked else false
     */
    fun onUserBlockedOrUnblockedBySomeone(userJid: String, blockType: Boolean) {

    }
        /**
     * Callback when the block list is received from the server
     */
    fun onBlockListCallBack(isError: Boolean, isBlockedStatus : Boolean){}
}
