/*
 * Chat state enum; toString returns each state's string value.
 */
package com.zalderio.flycommons

enum class ChatState(val value: String) {
    COMPOSING("composing"),
    GONE("gone");


    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Keyed by each state's value; looking up an unknown string returns null.
         */
        @JvmField
        val map: Map<String, ChatState> = ChatState.values().associate { it.value to it }
    }
}
