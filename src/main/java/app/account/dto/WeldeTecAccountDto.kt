package app.account.dto

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Only address may be null; a payload without fttb_login cannot produce this object.
 */
data class WeldeTecAccountDto(
    @FieldAlias("fttb_login")
    var account: String,

    @FieldAlias("adr_primary_line")
    var address: String?
)
