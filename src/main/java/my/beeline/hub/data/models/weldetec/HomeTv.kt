package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName as FieldAlias
import kotlinx.serialization.Serializable

/**
 * All fields nullable without defaults; by default, decoding fails if any key is missing.
 */
@Serializable
data class HomeTv(
    @FieldAlias("title") val title: String?,
    @FieldAlias("basePricePlan") val basePricePlan: String?,
    @FieldAlias("name") val name: String?,
    @FieldAlias("price") val price: PriceValue?,
    @FieldAlias("channels") val channels: Channels?,
    @FieldAlias("subscriptions") val subscriptions: Subscriptions?,
    @FieldAlias("stb") val stb: Stb?
)
