/*
 * One item of a DeliveryStatus goods list, holding just its price as text.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class Good(
	@SerializedName("price") val price: String
)
