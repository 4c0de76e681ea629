package my.beeline.selfservice.entity.number

import app.annotations2.b_2

/**
 * Only iconUrl and name may be null, and goods may be an empty list.
 */
data class DeliveryStatus(
	@b_2("canProgressWithOrder") val canProgressWithOrder: Boolean,
	@b_2("contactNumber") val contactNumber: String,
	@b_2("creationDate") val creationDate: String,
	@b_2("deliveryAddress") val deliveryAddress: String,
	@b_2("goods") val goods: List<Good>,
	@b_2("iconUrl") val iconUrl: String?,
	@b_2("id") val id: Int,
	@b_2("name") val name: String?,
	@b_2("paymentType") val paymentType: String,
	@b_2("status") val status: String,
	@b_2("statusTxt") val statusTxt: String
)
