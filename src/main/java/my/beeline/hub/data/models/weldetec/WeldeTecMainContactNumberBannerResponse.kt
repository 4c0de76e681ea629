/*
 * Carries a reply saying whether to show the main-number banner, with an optional message and
 * redirect link.
 */
package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class WeldeTecMainContactNumberBannerResponse(
    val message: String?,
    val redirectUrl: String?,
    @SerializedName("showMainNumberBanner") val showMainNumberBanner: Boolean
)
