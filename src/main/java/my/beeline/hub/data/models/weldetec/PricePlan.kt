package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName as FieldAlias
import kotlinx.serialization.Serializable

/**
 * The tariff plan section of [WeldeTecTariffPlanResponse]; the dashboard shows its title.
 */
@Serializable
data class PricePlan(
    @FieldAlias("title") val title: String?
)
