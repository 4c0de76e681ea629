/*
 * Pairs an error name with an optional throwable, with equality and hashing over both.
 */
package app.analytics8

class ErrorEvent(
    val name: String,
    val throwable: Throwable?
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ErrorEvent) return false
        val that = o
        if (name != that.name) return false
        // Throwable does not override equals, so two events match here only when they hold the
        // same exception instance or both hold null.
        if (throwable != that.throwable) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorEvent(name=$name, throwable=$throwable)"
    }
}
