/*
 * Category total: optional Double value, unit string and value text.
 */
package app.usage.dto

data class B2BSectionCategoryTotal(
    val value: Double?,
    val unit: String?,
    val valueText: String?
)
