package app.fmc.constructor

/**
 * A price as the constructor shows it: the amount, its unit and the ready text.
 */
data class Price2(
    val value: Double,
    val unit: String,
    val text: String,
)
