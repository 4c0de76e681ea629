/*
 * Groups a tariff plan reply into general info, price plan, mobile, home internet and home TV
 * sections.
 */
package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Each section is nullable, so callers must check it before reading.
 */
@Serializable
data class WeldeTecTariffPlanResponse(
    @SerializedName("commonInfo") val commonInfo: CommonInfo?,
    @SerializedName("pricePlan") val pricePlan: PricePlan?,
    @SerializedName("mobile") val mobile: Mobile?,
    @SerializedName("homeInternet") val homeInternet: HomeInternet?,
    @SerializedName("homeTv") val homeTv: HomeTv?
)
