package ui.theme

/**
 * Spatial entries animate position and size, Effects entries animate color and opacity, each in
 * three speeds.
 */
enum class MotionScheme {
    DefaultSpatial,
    FastSpatial,
    SlowSpatial,
    DefaultEffects,
    FastEffects,
    SlowEffects,
}
