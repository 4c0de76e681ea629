/*
 * Nullable text fields plus an optional Button, none with defaults, so each must be passed
 * explicitly.
 */
package app.tariff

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
     * A Button needs both a title and a deeplink string.
     */
    data class Button(
        val title: String,
        val deeplink: String
    )
}
