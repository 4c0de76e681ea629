package event

import app.annotations.MarkerAnnotation

/**
 * An event identified by its [name].
 *
 * @property name Name of the event.
 */
@MarkerAnnotation
internal class Event(val name: String) {

    /**
     * Equality and hash rest on name alone, so same-named events act as one key.
     */
    override fun equals(other: Any?): Boolean {
        return other is Event && name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString() = "Event(name=$name)"
}
