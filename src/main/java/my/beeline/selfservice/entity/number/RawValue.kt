package my.beeline.selfservice.entity.number

import app.annotations2.FieldAlias

/**
 * An amount paired with its unit; amount is a Double, so fractional values are kept.
 */
data class RawValue(
    @FieldAlias("amount")
    val amount: Double,
    @FieldAlias("unit")
    val unit: String
)
