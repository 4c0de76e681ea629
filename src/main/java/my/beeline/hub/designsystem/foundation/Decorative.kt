/*
 * Maps eight named hues to their own DecorativeColors set, one field per hue, so each hue carries
 * a full palette.
 */
package my.beeline.hub.designsystem.foundation

data class Decorative(
    val yellow: DecorativeColors,
    val red: DecorativeColors,
    val green: DecorativeColors,
    val blue: DecorativeColors,
    val orange: DecorativeColors,
    val violet: DecorativeColors,
    val teal: DecorativeColors,
    val pink: DecorativeColors,
)
