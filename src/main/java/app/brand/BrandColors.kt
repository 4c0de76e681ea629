/*
 * Groups action, decorative and progress values into one brand palette.
 */
package app.brand

data class BrandColors(
    val action: BrandAction,
    val decorative: AddAccountClickListener,
    val progress: BrandProgress
)
