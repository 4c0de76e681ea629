package app.enums

import java.io.Serializable

/**
 * Only the enum class is serialized; the entries are rebuilt from its constants.
 */
internal class EnumEntriesSerialized<E : Enum<E>>(entries: Array<out E>) : Serializable {
    @Suppress("UNCHECKED_CAST") // We can recover the actual element type of entries
    val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    /**
     * Entries are rebuilt from the class's current constants, so added or reordered constants show
     * up after deserialization.
     */
    private fun readResolve(): Any {
        return EnumEntriesList(enumClass.enumConstants)
    }

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
