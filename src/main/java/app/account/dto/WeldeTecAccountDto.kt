/*
 * Gson model that reads fttb_login into account and adr_primary_line into address.
 */
package app.account.dto

import com.google.gson.annotations.SerializedName

data class WeldeTecAccountDto(
    @SerializedName("fttb_login")
    var account: String,

    @SerializedName("adr_primary_line")
    var address: String?
)
