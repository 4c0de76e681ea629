package dto.transaction

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Nullable fields defaulting to null let absent aliases in the payload map cleanly.
 */
data class TransactionValueDto(
	@FieldAlias("amount")	val amount: Double? = null,
	@FieldAlias("unit")	val unit: String? = null,
	@FieldAlias("subtitle")	val subtitle: String? = null,
	@FieldAlias("icon")	val icon: String? = null,
	@FieldAlias("text")	val text: String? = null,
)
