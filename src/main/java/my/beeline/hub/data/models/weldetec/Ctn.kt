package my.beeline.hub.data.models.weldetec

import com.google.gson.annotations.SerializedName as FieldAlias
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so callers must handle any part of a number, such as price or discount,
 * being null.
 */
@Serializable
data class Ctn(
    @FieldAlias("ctn")
    val ctn: String?,
    @FieldAlias("ownerName")
    val ownerName: String?,
    @FieldAlias("isMain")
    val isMain: Boolean?,
    @FieldAlias("price")
    val price: PriceWithTitle?,
    @FieldAlias("internet")
    val internet: Internet?,
    @FieldAlias("calls")
    val calls: Calls?,
    @FieldAlias("sms")
    val sms: Sms?,
    @FieldAlias("discount")
    val discount: Discount?
)
