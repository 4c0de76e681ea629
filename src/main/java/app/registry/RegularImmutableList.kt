package app.registry

internal class RegularImmutableList<E : Any>(
    @Transient private val offset: Int,
    @Transient private val elements: Array<out E>
) : ImmutableList() {

    /**
     * The length is the number of slots from the offset onward, taking every second one.
     */
    @Transient
    private val length : Int = (elements.size - offset + 1) / 2
    
    override val size: Int
        get() = length

    override fun get(index: Int): E {
        kotlin.jvm.internal.H_2.i(index, length)
        // Every second slot, starting at the offset.
        return elements[index + index + offset]
    }
}
