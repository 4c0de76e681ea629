/*
 * Appearance choices that ThemeStorage turns into AppCompat night-mode constants.
 */
package app.theme

enum class ThemeMode {

    LIGHT,
    DARK,
    SYSTEM,
}
