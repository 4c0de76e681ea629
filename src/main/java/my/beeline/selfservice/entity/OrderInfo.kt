package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable and defaults to null, so an instance can be built from any subset of
 * fields, even none.
 */
data class OrderInfo(
    @FieldAlias("id") val id: String? = null,
    @FieldAlias("iconUrl") val iconUrl: String? = null,
    @FieldAlias("name") val name: String? = null,
    @FieldAlias("canProgressWithOrder") val canProgressWithOrder: Boolean? = null,
    @FieldAlias("contactNumber") val contactNumber: String? = null,
    @FieldAlias("creationDate") val creationDate: String? = null,
    @FieldAlias("deliveryAddress") val deliveryAddress: String? = null,
    @FieldAlias("goods") val goods: List<HashMap<String, String>>? = null,
    @FieldAlias("paymentType") val paymentType: String? = null,
    @FieldAlias("status") val status: String? = null,
    @FieldAlias("statusTxt") val statusTxt: String? = null,
) {
    companion object {
        /**
         * Type tag string for order-info entries.
         */
        const val TYPE_ORDER_INFO = "ORDER_INFO"
    }
}
