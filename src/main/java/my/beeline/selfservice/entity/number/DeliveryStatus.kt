/*
 * Holds one delivery order as read from JSON by Gson, each property bound to the key in its
 * SerializedName annotation; goods nests Good items, each holding only a price string.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

/**
 * Only iconUrl and name are declared nullable, and dates and status stay raw strings.
 */
data class DeliveryStatus(
	@SerializedName("canProgressWithOrder") val canProgressWithOrder: Boolean,
	@SerializedName("contactNumber") val contactNumber: String,
	@SerializedName("creationDate") val creationDate: String,
	@SerializedName("deliveryAddress") val deliveryAddress: String,
	@SerializedName("goods") val goods: List<Good>,
	@SerializedName("iconUrl") val iconUrl: String?,
	@SerializedName("id") val id: Int,
	@SerializedName("name") val name: String?,
	@SerializedName("paymentType") val paymentType: String,
	@SerializedName("status") val status: String,
	@SerializedName("statusTxt") val statusTxt: String
)
