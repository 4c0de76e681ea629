package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName as FieldAlias
import my.beeline.hub.data.models.weldetec.constructor.Speed
import kotlinx.serialization.Serializable

/**
 * No defaults: by default each key must be present, possibly null.
 */
@Serializable
data class HomeInternet(
    @FieldAlias("speed") val speed: Speed?,
    @FieldAlias("price") val price: PriceValue?,
    @FieldAlias("discount") val discount: Discount?,
    @FieldAlias("router") val router: Router?
)
