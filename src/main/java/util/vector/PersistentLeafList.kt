/*
 * Keeps every element of a persistent list in one array, so get reads buffer directly and searches
 * use the array's indexOf and lastIndexOf. addAll never writes into buffer; it returns this, a
 * list over a longer copy, or a builder's output.
 */
package util.vector

internal class PersistentLeafList<out E>(
    @JvmField val buffer: Array<Any?>
) : Pg.a_2<E>(), Og.b_2<E> {

    fun builder(): Pg.d_2<@UnsafeVariance E> {
        return Pg.d_2(this, null, buffer, 0)
    }

    override fun get(index: Int): E {
        Ac.b_2.h(index, size)
        return buffer[index] as E
    }

    override val size: Int
        get() = buffer.size

    override fun indexOf(element: @UnsafeVariance E): Int {
        return buffer.indexOf(element)
    }

    override fun lastIndexOf(element: @UnsafeVariance E): Int {
        return buffer.lastIndexOf(element)
    }

    override fun listIterator(index: Int): ListIterator<E> {
        val buffer = buffer
        Ac.b_2.i(index, buffer.size)
        return Pg.b_2<E>(index, buffer.size, buffer as Array<E>)
    }

    fun addAll(elements: Collection<@UnsafeVariance E>): Og.e_2<E> {
        // Adding nothing returns the same instance rather than a copy.
        if (elements.isEmpty()) return this
        // Up to 32 elements stay in one flat buffer; beyond that the builder takes over
        return if (buffer.size + elements.size <= 32) {
            val buffer = buffer
            // For 30 elements plus 2 new ones, the copy has 32 slots filled from index 30; 3 new
            // ones would go to the builder instead.
            val result = buffer.copyOf(buffer.size + elements.size)
            var index = buffer.size
            for (element in elements) {
                result[index++] = element
            }
            PersistentLeafList(result)
        } else {
            builder().apply { addAll(elements) }.a()
        }
    }

    companion object {
        @JvmField
        val EMPTY = PersistentLeafList<Nothing>(emptyArray())
    }
}
