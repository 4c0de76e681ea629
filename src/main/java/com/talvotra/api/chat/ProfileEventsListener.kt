package com.talvotra.api.chat

import com.talvotra.api.contacts.ProfileDetails

/**
 * Profile, presence and blocking callbacks with no default bodies, so an implementer must define
 * all seventeen. Most identify a user by jid, and the list fetches pass all jids at once.
 */
interface ProfileEventsListener {
    fun userBlockedMe(jid: String)
    fun userUnBlockedMe(jid: String)
    fun blockedThisUser(jid: String)
    fun unblockedThisUser(jid: String)
    fun userCameOnline(jid: String)
    fun userWentOffline(jid: String)
    fun usersIBlockedListFetched(jidList : List<String>)
    fun usersWhoBlockedMeListFetched(jidList : List<String>)
    fun onAdminBlockedUser(jid: String,status: Boolean )
    fun onAdminBlockedOtherUser(jid: String,type: String,status: Boolean )
    fun myProfileUpdated(isSuccess: Boolean)
    fun onLoggedOut()
    fun usersProfilesFetched()
    fun userUpdatedHisProfile(jid : String)
    fun onContactSyncComplete(isSuccess: Boolean)
    fun userDeletedHisProfile(jid: String)
    /**
     * Unlike userUpdatedHisProfile, this passes the ProfileDetails along with the jid.
     */
    fun userProfileFetched(jid : String, profileDetails : ProfileDetails)

}
