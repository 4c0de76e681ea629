/*
 * Balance section with optional header fields and total, plus a non-null category map.
 */
package app.usage.dto

data class B2BBalanceSection(
    val section: String?,
    val title: String?,
    val total: BalanceSectionTotalInfo?,
    val categories: Map<String, B2BSectionCategoryData>
)
