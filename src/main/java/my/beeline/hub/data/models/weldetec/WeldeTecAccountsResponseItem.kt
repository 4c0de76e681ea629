package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Only account is non-null; it comes from the fttb_login key.
 */
data class WeldeTecAccountsResponseItem(
    @FieldAlias("fttb_login")
    val account: String,
    @FieldAlias("adr_primary_line")
    val address: String?
)
