package app.designsystem.theme

/**
 * The brands whose look the design-system theme can take; the app ships one.
 */
enum class Brand {
    BEELINE,
}
