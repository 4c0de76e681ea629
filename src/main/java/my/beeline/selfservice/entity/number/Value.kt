package my.beeline.selfservice.entity.number

import app.annotations2.b_2

/**
 * The amount is a Double, while the text and rawValue carry the same value in other forms.
 */
data class Value(
    @field:b_2("amount")
    val amount: Double,
    @field:b_2("rawValue")
    val rawValue: RawValue,
    @field:b_2("text")
    val text: String,
    @field:b_2("unit")
    val unit: String
)
