/*
 * Income and outcome sides each carry a nullable icon URL, title, Double amount and text, and the
 * data class compares them by value.
 */
package my.beeline.hub.data.models.details

data class Total(
    val incomeIconUrl: String?,
    val incomeTitle: String?,
    val income: Double?,
    val incomeText: String?,
    val outcomeIconUrl: String?,
    val outcomeTitle: String?,
    val outcome: Double?,
    val outcomeText: String?
)
