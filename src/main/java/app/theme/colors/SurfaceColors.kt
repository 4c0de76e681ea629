/*
 * Wraps only the on-surface colour set; toString prints Surface(on=...).
 */
package app.theme.colors

data class SurfaceColors(
    val on: SurfaceOnColors
) {
    override fun toString(): String = "Surface(on=$on)"
}
