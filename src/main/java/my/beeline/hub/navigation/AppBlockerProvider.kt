/*
 * Answers each blocker flag by reading preferences and the cached dashboard on every access,
 * keeping no state of its own.
 */
package my.beeline.hub.navigation

import tariff.AccessType
import my.beeline.hub.data.preferences.Preferences

class AppBlockerProvider(val preferences: Preferences) : BlockerProvider {

    override val isB2B: Boolean
        get() = preferences.viewType == AccessType.B2B

    override val isFttb: Boolean
        get() = preferences.isFttb

    override val isMainSebAccount: Boolean
        get() = preferences.dashboard?.pricePlanShareDetails?.memberType == "group_owner"

    /**
     * Rewards count as allowed when no dashboard or no flag is stored.
     */
    override val isRewardEnabled: Boolean
        get() = preferences.dashboard?.isRewardAllowed ?: true

    override val isSebNumberAccountReached: Boolean
        get() {
            // Missing share details or a missing invite list count as the limit reached; 3 invites
            // with maxInviteSize 3 also return true.
            val pricePlanShare = preferences.dashboard?.pricePlanShareDetails ?: return true
            val outgoingInvites = pricePlanShare.outgoingInvites ?: return true
            return outgoingInvites.count() >= pricePlanShare.maxInviteSize
        }

    override val isStatusBlocked: Boolean
        get() {
            val dashboardObj = preferences.dashboard
            val viewType = preferences.viewType
            // Non-B2B accounts are blocked when a status exists, its code is not ACTIVE and the
            // account is not FTTB; B2B accounts are blocked only when the postpaid settings set
            // uiBlocked.
            return if (viewType != AccessType.B2B) {
                val code = dashboardObj?.status?.code
                dashboardObj?.status != null && code != "ACTIVE" && !preferences.isFttb
            } else {
                dashboardObj != null && dashboardObj.postpaidUiSettings?.uiBlocked == true
            }
        }

    override val isSubAccount: Boolean
        get() = preferences.isSubAccount
}
