package app.account.dto

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * All fields default to null, so a payload missing any key still maps; callers must handle
 * absence.
 */
data class BonusInfoDto(
    @FieldAlias("showButton")
    val showButton: Boolean? = null,
    @FieldAlias("status")
    val status: BonusStatus? = null,
    @FieldAlias("bonusAmount")
    val bonusAmount: Double? = null,
    @FieldAlias("simplyUrl")
    val simplyUrl: String? = null,
)
