/*
 * Returns the size it was built with on every call; two instances are equal when their sizes are
 * equal.
 */
package app.size

class FixedSizeResolver(val size: Size2) : HelperService<Size2> {

    override suspend fun resolveSize(): Size2 {
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
