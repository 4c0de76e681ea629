/*
 * Reports member actions such as renaming, inviting, deleting and cancelling. Every event carries
 * the current sub-account from Preferences under the "account" key. Each method builds a fresh
 * Bundle and sends an Event straight to analyticsReporter, not through the inherited reportEvent
 * helpers.
 */
package my.beeline.hub.analytics

import android.os.Bundle
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.preferences.Preferences

/**
 * preferences is read at each call, so an event records the sub-account stored at the moment it
 * fires, not the one at construction.
 */
class SebAnalytics(
    analyticsReporter: AnalyticsReporter,
    val preferences: Preferences
): AnalyticsScreen(analyticsReporter) {

    fun onSebMemberRename() {
        analyticsReporter.reportEvent(Event(EVENT_SEB_MEMBER_RENAME, Bundle().apply {
            putString(KEY_ACCOUNT, preferences.subAccount)
        }))
    }

    fun onSebMemberCancelInvite() {
        analyticsReporter.reportEvent(Event(EVENT_SEB_MEMBER_CANCEL_INVITE, Bundle().apply {
            putString(KEY_ACCOUNT, preferences.subAccount)
        }))
    }

    fun onMoreInfoClick() {
        analyticsReporter.reportEvent(Event(EVENT_SEB_MORE_INFO_CLICK, Bundle().apply {
            putString(KEY_ACCOUNT, preferences.subAccount)
        }))
    }

    fun onSebOpenContacts() {
        analyticsReporter.reportEvent(Event(EVENT_SEB_OPEN_CONTACTS, Bundle().apply {
            putString(KEY_ACCOUNT, preferences.subAccount)
        }))
    }

    fun onSebMemberDelete() {
        analyticsReporter.reportEvent(Event(EVENT_SEB_MEMBER_DELETE, Bundle().apply {
            putString(KEY_ACCOUNT, preferences.subAccount)
        }))
    }

    fun onSebInvite() {
        analyticsReporter.reportEvent(Event(EVENT_SEB_INVITE, Bundle().apply {
            putString(KEY_ACCOUNT, preferences.subAccount)
        }))
    }

    /**
     * This sends seb_click_cancel_membership, an event separate from the seb_cancel_invitation
     * sent by onSebMemberCancelInvite.
     */
    fun onSebCancelMembershipClick() {
        analyticsReporter.reportEvent(Event(EVENT_SEB_CANCEL_MEMBERSHIP_CLICK, Bundle().apply {
            putString(KEY_ACCOUNT, preferences.subAccount)
        }))
    }

    /**
     * The companion is public but all its constants are private, so these event names and the key
     * cannot be used outside this class.
     */
    companion object {
        private const val KEY_ACCOUNT = "account"

        private const val EVENT_SEB_MEMBER_RENAME = "seb_rename_member"
        private const val EVENT_SEB_MEMBER_CANCEL_INVITE = "seb_cancel_invitation"
        private const val EVENT_SEB_MORE_INFO_CLICK = "seb_mygroup_open_more_info"
        private const val EVENT_SEB_OPEN_CONTACTS = "seb_open_contacts"
        private const val EVENT_SEB_MEMBER_DELETE = "seb_delete_member"
        private const val EVENT_SEB_INVITE = "seb_invite_contact"
        private const val EVENT_SEB_CANCEL_MEMBERSHIP_CLICK = "seb_click_cancel_membership"
    }
}
