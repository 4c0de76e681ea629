/*
 * Gson model for a transaction value; each property maps to the JSON key of the same name and is
 * null when missing.
 */
package dto.transaction

import com.google.gson.annotations.SerializedName

data class TransactionValueDto(
	@SerializedName("amount")	val amount: Double? = null,
	@SerializedName("unit")	val unit: String? = null,
	@SerializedName("subtitle")	val subtitle: String? = null,
	@SerializedName("icon")	val icon: String? = null,
	@SerializedName("text")	val text: String? = null,
)
