/*
 * Names the two theme variants, light and dark, as enum constants.
 */
package app.ui.shimmer

enum class ThemeMode {
    LIGHT, DARK
}
