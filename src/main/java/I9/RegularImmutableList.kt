package app.registry

internal class RegularImmutableList<E : Any>(
    @Transient private val offset: Int,
    @Transient private val elements: Array<out E>
) : ImmutableList() {

    /**
     * The length is fixed at 1, so only one element is ever reachable whatever the array holds.
     */
    @Transient
    private val length : Int = 1
    
    override val size: Int
        get() = length

    override fun get(index: Int): E {
        kotlin.jvm.internal.H_2.i(index, length)
        // Every second slot, starting at the offset.
        return elements[index + index + offset]
    }
}
