/*
 * These functions copy section DTOs into domain objects field by field. A null total or
 * transactions list stays null rather than becoming empty.
 */
package app.usage.mapper

import app.usage.dto.B2BSectionCategoryData
import app.usage.dto.B2BSectionCategoryDataDto
import app.usage.dto.B2BSectionCategoryTotal
import dto.transaction.SectionTotalSummary
import dto.transaction.SectionTotalSummaryDto

/**
 * The transactions are copied into a new ArrayList, so later changes to the DTO's list do not
 * reach the result.
 */
fun B2BSectionCategoryDataDto.toDescriptor() = B2BSectionCategoryData(
    name = name,
    label = label,
    total = total?.let { B2BSectionCategoryTotal(it.value, it.unit, it.valueText) },
    transactions = transactions?.let { ArrayList(it) },
)

fun SectionTotalSummaryDto.convert() = SectionTotalSummary(totalValue, unit, text, label, color)

// A section's categories keyed by name; a category missing from the response has no entry.
fun categoriesOf(vararg entries: Pair<String?, B2BSectionCategoryData?>): Map<String, B2BSectionCategoryData> =
    entries.mapNotNull { (name, data) -> if (name != null && data != null) name to data else null }.toMap()
