/*
 * Models a Gson-parsed group of accounts: an outer record with a type, a name and a list of
 * per-account entries. Every property is mutable and nullable, so keys missing from the JSON stay
 * null.
 */
package app.account.dto

import com.google.gson.annotations.SerializedName

/**
 * The outer JSON key name fills the property address.
 */
data class MultiAccountsDto(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("name")
    var address: String? = null,
    @SerializedName("accounts")
    var accounts: List<MultiAccountDto>? = null
) {
    /**
     * In each entry the JSON name goes to userName and the separate address key goes to address;
     * current and mainInGroup are kept as sent.
     */
    data class MultiAccountDto(
        @SerializedName("account")
        var account: String? = null,
        @SerializedName("userType")
        var userType: String? = null,
        @SerializedName("groupName")
        var groupName: String? = null,
        @SerializedName("current")
        var current: Boolean? = null,
        @SerializedName("mainInGroup")
        var mainInGroup: Boolean? = null,
        @SerializedName("name")
        var userName: String? = null,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("address")
        var address: String? = null,
        @SerializedName("group")
        var group: String? = null
    )
}
