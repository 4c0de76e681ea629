package app.util2

class TextPair {

    val kind: Int

    var first: String? = null

    var second: String? = null

    constructor() {
        kind = 0
    }

    constructor(
        disclaimerText: String,
        second: String?,
    ) {
        kind = 1
        this.first = disclaimerText
        this.second = second
    }

    override fun equals(other: Any?) = when (kind) {
        // Only a kind 0 instance compares by value; it matches an androidx Pair whose first and
        // second fields equal first and second.
        0 -> other is androidx.core.util.Pair<*, *> && other.first == first && other.second == second
        else -> super.equals(other)
    }

    override fun hashCode() = when (kind) {
        // Xor of the two hashes, with a null half counting as 0; kind 1 keeps identity hashing.
        0 -> (first?.hashCode() ?: 0) xor (second?.hashCode() ?: 0)
        else -> super.hashCode()
    }

    override fun toString() = when (kind) {
        0 -> "Pair{$first $second}"
        else -> super.toString()
    }
}
