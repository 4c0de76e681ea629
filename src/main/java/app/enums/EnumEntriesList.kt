package app.enums

import java.io.Serializable

/**
 * The entries of an enum as a list, like the stdlib's own kotlin.enums.EnumEntriesList; the
 * stdlib's EnumEntries interface is sealed, so this list does not declare it.
 */
internal class EnumEntriesList<T : Enum<T>>(val entries: Array<out T>) :
    AbstractList<T>(),
    Serializable {

    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    /**
     * An element belongs only if that exact instance sits at its ordinal. An ordinal past the end
     * gives null, and so false.
     */
    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * indexOf only ever reports the ordinal, so there is no later match to find.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    /**
     * Serialized through [EnumEntriesSerialized], which keeps only the enum class.
     */
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
