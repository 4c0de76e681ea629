/*
 * Holds the bonus response that Gson parses from the named JSON keys; every field is nullable and
 * the mapper checks each one.
 */
package my.beeline.hub.feature.header.data.models

import com.google.gson.annotations.SerializedName

data class BonusInfoDto(
    @SerializedName("showButton") val showButton: Boolean? = null,
    @SerializedName("status") val status: BonusStatus? = null,
    @SerializedName("bonusAmount") val bonusAmount: Double? = null,
    @SerializedName("simplyUrl") val simplyUrl: String? = null,
)
