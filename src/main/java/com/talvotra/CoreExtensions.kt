/*
 * Builds a ProfileDetails snapshot from a roster entry's vcard, builds a backup file name from the
 * app title, the stored username and today's date, and checks whether several permissions are
 * granted. The name helpers read Prefs and the application context on every call.
 */
package com.talvotra

import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.emptyStringFE
import com.talvotra.api.ChatManager
import com.talvotra.api.contacts.ProfileDetails
import com.talvotra.api.isAdminBlocked
import com.talvotra.api.isBlocked
import com.talvotra.api.isBlockedMe
import com.talvotra.api.isGroupChat
import com.talvotra.api.isUnknownContact
import com.talvotra.helpers.ResourceHelper
import com.talvotra.model.Roster

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns null when the roster has no vcard; otherwise copies vcard fields plus the roster's mute,
 * block, contact and group flags into a new ProfileDetails.
 */
fun Roster.getProfileDetail(): ProfileDetails? {
    if (this.vcard != null) {
        return ProfileDetails().apply {
            this.jid = this@getProfileDetail.vcard?.jid
            this.image = this@getProfileDetail.vcard?.image
            this.imagePrivacyFlag = this@getProfileDetail.vcard?.imagePrivacyFlag
            this.nickName = this@getProfileDetail.vcard?.nickName ?: emptyStringFE()
            this.name = this@getProfileDetail.vcard?.serverUserName ?: emptyStringFE()
            this.email = this@getProfileDetail.vcard?.email
            this.lastSeenPrivacyFlag = this@getProfileDetail.vcard?.lastSeenPrivacyFlag
            this.mobileNumber = this@getProfileDetail.vcard?.mobileNo
            this.mobileNUmberPrivacyFlag = this@getProfileDetail.vcard?.mobileNumberPrivacyFlag
            this.muted = this@getProfileDetail.isMute
            this.blocked = this@getProfileDetail.isBlocked()
            this.blockedMe = this@getProfileDetail.isBlockedMe()
            this.adminBlocked = this@getProfileDetail.isAdminBlocked()
            this.groupProfile = this@getProfileDetail.isGroupChat()
            this.itSavedContact = !this@getProfileDetail.isUnknownContact()
            this.contactType = this@getProfileDetail.isActiveType
            this.groupCreatedTime = this@getProfileDetail.vcard?.createdAt ?: emptyStringFE()
            // Group profiles get an empty status; their vcard status is instead compared with the
            // localized offline string to set groupInOfflineMode.
            if (this@getProfileDetail.isGroupChat()) {
                this.status = emptyStringFE()
                this.groupInOfflineMode =
                        this@getProfileDetail.vcard?.status == ResourceHelper.getString(R.string.fly_offline)
            } else {
                this.status = this@getProfileDetail.vcard?.status
            }
        }
    }
    return null
}

/**
 * Spaces are removed from the app title, so a title "My Chat" and username "user1" give
 * "MyChat-user1".
 */
fun getAppNameWithUserName(): String =
    "${
        ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.title_app_name).replace(" ", "")
    }-${Prefs.getString("username")}"

fun getNameForBackUp(count: Int = 1): String {
    val date = Date()
    val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val dateStr = formatDate.format(date)

    // With count 2 this yields "MyChat-user1-<yyyy-MM-dd>.2.txt".
    return "${getAppNameWithUserName()}-$dateStr.$count.txt"
}

fun emptyString(): String {
    return ""
}

fun getPermissionStatus(vararg permissions: String): Boolean {
    // Starts true, so no arguments gives true; the loop stops at the first permission CoreUtils
    // reports as not granted.
    var allPermissionsGranted = true
    for (permission in permissions) {
        allPermissionsGranted = CoreUtils.getPermissionStatus(permission)
        if (!allPermissionsGranted) break
    }
    return allPermissionsGranted
}
