package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * An amount paired with its unit; amount is a Double, so fractional values are kept.
 */
data class RawValue(
    @FieldAlias("amount")
    val amount: Double,
    @FieldAlias("unit")
    val unit: String
)
