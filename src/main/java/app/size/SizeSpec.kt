package app.size

/**
 * One side of a Size2: a number of pixels, the source's own size, or not known yet.
 */
sealed class SizeSpec {
    data class Pixels(val px: Int) : SizeSpec()

    object Original : SizeSpec()

    object Undefined : SizeSpec()
}
