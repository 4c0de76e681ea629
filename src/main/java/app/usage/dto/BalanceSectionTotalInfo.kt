/*
 * Holds a balance section's total outcome amount, its texts and icon URL, all nullable.
 */
package app.usage.dto

data class BalanceSectionTotalInfo(

    val outcomeIconUrl: String?,

    val outcomeTitle: String?,

    val outcome: Double?,

    val outcomeText: String?,

    val taxTitle: String?,
)
