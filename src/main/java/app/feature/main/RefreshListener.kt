/*
 * Declares a refresh callback and an immutable screen state whose defaults mean idle with no
 * error.
 */
package app.feature.main

interface RefreshListener {
    fun onRefresh()

    data class State(
        val isLoading: Boolean = false,
        val error: Error? = null
    ) {

        data class Error(
            val title: String,
            val description: String
        )

    }
}
