package navigation4

/**
 * What the current account is: its view type (agnostic, full agnostic, B2B), line kind (FTTB,
 * sub-account), group role, invite limit and whether access is blocked. [AccountSource] reads it
 * from the preferences.
 */
interface AccountState {
    fun isAgnostic(): Boolean

    fun isInviteLimitReached(): Boolean

    fun isB2b(): Boolean

    fun isGroupOwner(): Boolean

    fun isAccessBlocked(): Boolean

    fun isFullAgnostic(): Boolean

    fun isFttb(): Boolean

    fun isSubAccount(): Boolean
}
