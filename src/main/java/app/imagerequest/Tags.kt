package app.imagerequest

/**
 * An immutable map that can be used to tag [ImageRequest]s with additional metadata.
 */
data class Tags internal constructor(private val tags: Map<Class<*>, Any>) {

    companion object {
        /**
         * Shared empty instance; data class equality makes any Tags over an empty map equal to it.
         */
        val EMPTY = Tags(tags = emptyMap())
    }
}
