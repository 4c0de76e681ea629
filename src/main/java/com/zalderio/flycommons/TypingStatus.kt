package com.zalderio.flycommons

/**
 * The enum values that indicates the state of typing.
 *
 */
enum class TypingStatus(val s: String) {
    COMPOSING("composing"),
    GONE("gone");

    override fun toString(): String {
        return s
    }

    companion object {
        private val map = values().associateBy { it.s }
        /**
         * Parses by the wire string from toString(), such as "composing", not the enum name. Any
         * other input, including differing case, throws IllegalArgumentException.
         */
        fun fromString(type: String) = map[type] ?: throw IllegalArgumentException("invalid value : $type")
    }

}
