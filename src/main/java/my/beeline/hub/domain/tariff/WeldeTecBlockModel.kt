/*
 * Holds optional texts, an icon URL and an optional button for a block of a tariff card.
 */
package my.beeline.hub.domain.tariff

import androidx.compose.runtime.Stable

@Stable
data class WeldeTecBlockModel(
    val title: String?,
    val subTitle: String?,
    val titleIconUrl: String?,
    val description: String?,
    val subDescription: String?,
    val hint: String?,
    val button: Button?
) {

    /**
     * Unlike the block's fields, title and deeplink are non-null.
     */
    @Stable
    data class Button(
        val title: String,
        val deeplink: String,
    )
}
