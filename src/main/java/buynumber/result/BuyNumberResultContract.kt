/*
 * Holds the result screen's UI state: a loading flag, server-driven content and an error message.
 */
package buynumber.result

import my.beeline.hub.sdd.ServerDrivenDesignDto

interface BuyNumberResultContract {

    data class ScreenState(
        val isLoading: Boolean = false, 
        val status: ServerDrivenDesignDto? = null,
        val error: String? = null,
    ) {
        override fun toString(): String = "State(isLoading=$isLoading, status=$status, error=$error)"
    }
}
