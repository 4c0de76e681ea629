package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The tariff plan section of [WeldeTecTariffPlanResponse]; the dashboard shows its title.
 */
@Serializable
data class PricePlan(
    @SerializedName("title") val title: String?
)
