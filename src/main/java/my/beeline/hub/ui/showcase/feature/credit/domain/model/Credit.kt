/*
 * Immutable display data for one credit offer; either image may be null.
 */
package my.beeline.hub.ui.showcase.feature.credit.domain.model

data class Credit(
    val title: String,
    val text: String,
    val link: String,
    val categoryImage: String?,
    val backgroundImage: String?
)
