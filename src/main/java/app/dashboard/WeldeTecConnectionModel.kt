/*
 * Holds optional connection block texts, where missing text is null and the recommended flag
 * defaults to false.
 */
package app.dashboard

data class WeldeTecConnectionModel(
    val weldeTecConnectionHeaderTitle: String? = null,
    val weldeTecConnectionContentSubtitle: String? = null,
    val weldeTecConnectionButtonText: String? = null,
    val isWeldeTecConnectionRecommended: Boolean = false
)
