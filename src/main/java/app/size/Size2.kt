/*
 * Pairs a width spec with a height spec; ORIGINAL uses SizeSpec.Original for both.
 */
package app.size

data class Size2(val width: SizeSpec, val height: SizeSpec) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        val ORIGINAL = Size2(SizeSpec.Original, SizeSpec.Original)
    }
}
