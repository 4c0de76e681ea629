/*
 * Maps one account entry, renaming the JSON keys fttb_login and adr_primary_line to account and
 * address.
 */
package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName

data class WeldeTecAccountsResponseItem(
    @SerializedName("fttb_login")
    val account: String,
    @SerializedName("adr_primary_line")
    val address: String?
)
