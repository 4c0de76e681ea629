/*
 * Pairs the default and black surface-on level sets; toString shortens both keys.
 */
package app.theme.colors

data class SurfaceOnColors(
    val defaultColor: SurfaceOnLevelColors,
    val blackColor: SurfaceOnLevelColors
) {
    override fun toString(): String = "SurfaceOn(default=$defaultColor, black=$blackColor)"
}
