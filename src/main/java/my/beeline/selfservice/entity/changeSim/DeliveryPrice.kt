package my.beeline.selfservice.entity.changesim

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Price is held as a string, not a number; both values may be null.
 */
class DeliveryPrice (@FieldAlias("price")    var price: String?,
                     @FieldAlias("delivery") var delivery: String?) {
}
