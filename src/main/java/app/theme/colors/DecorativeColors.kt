/*
 * Holds ten decorative shade sets of one type, one for each hue from yellow to coral. toString
 * lists them in declaration order, so adding a hue means editing both places.
 */
package app.theme.colors

data class DecorativeColors(
    val yellow: DecorativeShadeColors,
    val red: DecorativeShadeColors,
    val green: DecorativeShadeColors,
    val blue: DecorativeShadeColors,
    val orange: DecorativeShadeColors,
    val violet: DecorativeShadeColors,
    val teal: DecorativeShadeColors,
    val pink: DecorativeShadeColors,
    val gray: DecorativeShadeColors,
    val coral: DecorativeShadeColors
) {
    override fun toString(): String =
        "Decorative(yellow=$yellow, red=$red, green=$green, blue=$blue, orange=$orange, violet=$violet" +
            ", teal=$teal, pink=$pink, gray=$gray, coral=$coral)"
}
