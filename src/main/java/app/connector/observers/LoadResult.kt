/*
 * Loading outcome: a data list, a failure message, or nothing loaded.
 */
package app.connector.observers

sealed class LoadResult {
    data class Complete(val data: ArrayList<Any>) : LoadResult()
    data class Failure(val error: String) : LoadResult()
    object Empty : LoadResult()
}
