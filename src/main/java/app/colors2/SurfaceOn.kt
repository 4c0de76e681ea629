/*
 * Holds two SurfaceOnLevel sets: one default and one named black.
 */
package app.colors2

data class SurfaceOn(
    val default: SurfaceOnLevel,
    val black: SurfaceOnLevel
)
