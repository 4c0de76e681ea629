package my.beeline.selfservice.entity.changesim

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable and mutable, so an order can be filled in step by step before sending.
 */
data class DeliverySimOrder(@FieldAlias("deliveryAddress") var deliveryAddress: Address?,
                            @FieldAlias("regionId") var regionId: String?,
                            @FieldAlias("contactNumber") var contactNumber: String?,
                            @FieldAlias("notes") var notes: String?,
                            @FieldAlias("reasonCode") var reasonCode: String?,
                            @FieldAlias("regionName") var regionName: String?) {

}
