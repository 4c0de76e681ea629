/*
 * Exposes account flags read from stored preferences through two interfaces; each
 * network.AccountState method returns one of the local checks, so both views share one source of
 * truth.
 */
package navigation4

import my.beeline.hub.data.preferences.Preferences
import tariff.AccessType

class AccountSource(val preferences: Preferences) : AccountState, network.AccountState {
    override fun isAgnostic() = preferences.viewType == AccessType.AGNOSTIC


    /**
     * True when outgoing invites reach maxInviteSize (3 of 3 gives true), and also when the
     * dashboard, the share details or the invite list is missing.
     */
    override fun isInviteLimitReached() = preferences.dashboard?.pricePlanShareDetails?.let { details -> details.outgoingInvites?.let { it.size >= details.maxInviteSize } } ?: true
    override fun isB2b() = preferences.viewType == AccessType.B2B

    override fun isGroupOwner(): Boolean = preferences.dashboard?.pricePlanShareDetails?.memberType == "group_owner"
    /**
     * B2B views use the UI block flag, defaulting to false; other views count as blocked when a
     * status exists, its code is not ACTIVE and the account is not FTTB.
     */
    override fun isAccessBlocked(): Boolean = preferences.dashboard.let {
        if (preferences.viewType == AccessType.B2B) {
            it?.postpaidUiSettings?.uiBlocked ?: false
        } else {
            val status = it?.status
            (status != null) && (status.code != "ACTIVE") && !preferences.isFttb
        }
    }

    override fun isFullAgnostic() = preferences.viewType == AccessType.FULL_AGNOSTIC
    override fun isFttb(): Boolean = preferences.isFttb
    override fun isSubAccount(): Boolean = preferences.isSubAccount

    // network.AccountState: the same flags under the app.deeplink2 handlers' names.
    override fun isGuest() = isAccessBlocked()
    override fun isBlocked() = isAgnostic()
    override fun isLocked() = isFullAgnostic()
    override fun isRestricted() = isFullAgnostic()
    override fun isSuspended() = isAccessBlocked()
    override fun isTrial() = isInviteLimitReached()
    override fun isCorporate() = isB2b()
    override fun isSebAvailable() = isGroupOwner()
}
