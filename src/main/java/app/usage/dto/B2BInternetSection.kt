/*
 * Internet section in domain form: nullable header and summary, plus a non-null category map.
 */
package app.usage.dto

import dto.transaction.SectionTotalSummary

data class B2BInternetSection(
    val section: String?,
    val title: String?,
    val totalSummary: SectionTotalSummary?,
    val categories: Map<String, B2BSectionCategoryData>
)
