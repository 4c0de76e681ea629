package app.fmc.constructor

/**
 * Amount held both as a number and as display text.
 */
data class Price(
    val value: Double,
    val unit: String,
    val text: String
)
