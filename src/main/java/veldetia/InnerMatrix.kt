package veldetia

import params.MatrixParams

/**
 * One 256-entry table of a kind 3 PhoneMaskWatcher; reset() zeroes it.
 */
class InnerMatrix(params: MatrixParams) {
    val table = IntArray(256)

    fun reset() = table.fill(0)

    override fun toString(): String = table.joinToString(prefix = "[", postfix = "]")
}
