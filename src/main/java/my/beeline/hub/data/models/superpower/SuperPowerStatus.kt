/*
 * Holds a superpower's status, whether it can be changed, a deeplink and the superpower itself,
 * with JSON names mapped by Gson annotations.
 */
package my.beeline.hub.data.models.superpower

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperPowerStatus(
    @SerializedName("changeAvailable")
    val changeAvailable: Boolean?,
    @SerializedName("deeplink")
    val deeplink: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("superPower")
    val superPower: SuperPower?
)
