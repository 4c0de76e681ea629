/*
 * Bundles eight color groups, brand through decorative, into one data value.
 */
package app.colors2

data class MainColors(
    val brand: Brand,
    val label: Label,
    val bg: Bg,
    val surface: Surface,
    val transparent: Transparent,
    val border: Border,
    val action: Action,
    val decorative: Decorative,
)
