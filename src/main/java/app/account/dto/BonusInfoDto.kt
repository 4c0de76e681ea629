/*
 * Holds bonus data read by Gson under the keys named in the annotations; a key that is absent
 * leaves its field null.
 */
package app.account.dto

import com.google.gson.annotations.SerializedName

data class BonusInfoDto(
    @SerializedName("showButton")
    val showButton: Boolean? = null,
    @SerializedName("status")
    val status: BonusStatus? = null,
    @SerializedName("bonusAmount")
    val bonusAmount: Double? = null,
    @SerializedName("simplyUrl")
    val simplyUrl: String? = null,
)
