package roaming

import com.google.gson.annotations.SerializedName as FieldAlias
import my.beeline.hub.coredata.models.BlsOffer

/**
 * Both fields are nullable with defaults, so either may be absent.
 */
internal class ProductNotification(
    @FieldAlias("product") val product: BlsOffer? = null,
    @FieldAlias("notification") val notification: Long? = null,
)
