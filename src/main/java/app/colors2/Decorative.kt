package app.colors2

/**
 * Декоративные цвета.
 */
data class Decorative(
    val yellow: DecorativeColors2,
    val red: DecorativeColors2,
    val green: DecorativeColors2,
    val blue: DecorativeColors2,
    val orange: DecorativeColors2,
    val violet: DecorativeColors2,
    val teal: DecorativeColors2,
    val pink: DecorativeColors2,
    val gray: DecorativeColors2,
    val coral: DecorativeColors2
)
