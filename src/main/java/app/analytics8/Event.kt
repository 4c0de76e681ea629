/*
 * Names an event with an optional key-to-value payload, and compares and hashes events by both.
 */
package app.analytics8

/**
 * JvmOverloads also generates a one-argument constructor for Java callers, and that constructor
 * uses an empty payload.
 */
class Event @JvmOverloads constructor(
    val name: String,
    val payload: Map<String, Any> = emptyMap()
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Event) return false
        val that = o
        if (name != that.name) return false
        // Map equality compares entries regardless of map class or insertion order, so payloads
        // with the same entries are equal.
        if (payload != that.payload) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "Event(name=$name, payload=$payload)"
    }
}
