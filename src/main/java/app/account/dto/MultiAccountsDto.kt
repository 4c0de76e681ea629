package app.account.dto

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The serialized "name" field lands in address here, while inside each account "name" becomes
 * userName.
 */
data class MultiAccountsDto(
    @FieldAlias("type")
    var type: String? = null,
    @FieldAlias("name")
    var address: String? = null,
    @FieldAlias("accounts")
    var accounts: List<MultiAccountDto>? = null
) {
    /**
     * Every field is nullable with a default, so partial account entries still deserialize.
     */
    data class MultiAccountDto(
        @FieldAlias("account")
        var account: String? = null,
        @FieldAlias("userType")
        var userType: String? = null,
        @FieldAlias("groupName")
        var groupName: String? = null,
        @FieldAlias("current")
        var current: Boolean? = null,
        @FieldAlias("mainInGroup")
        var mainInGroup: Boolean? = null,
        @FieldAlias("name")
        var userName: String? = null,
        @FieldAlias("state")
        var state: String? = null,
        @FieldAlias("address")
        var address: String? = null,
        @FieldAlias("group")
        var group: String? = null
    )
}
