/*
 * Carries texts, an icon URL and an optional button; each top-level field may be null.
 */
package app.shop.model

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
     * Both title and deeplink are required.
     */
    data class Button(
        val title: String,
        val deeplink: String
    )
}
