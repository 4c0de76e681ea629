package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName as FieldAlias
import kotlinx.serialization.Serializable

/**
 * All five sections are nullable, so callers must handle each one being null independently.
 */
@Serializable
data class WeldeTecTariffPlanResponse(
    @FieldAlias("commonInfo") val commonInfo: CommonInfo?,
    @FieldAlias("pricePlan") val pricePlan: PricePlan?,
    @FieldAlias("mobile") val mobile: Mobile?,
    @FieldAlias("homeInternet") val homeInternet: HomeInternet?,
    @FieldAlias("homeTv") val homeTv: HomeTv?
)
