/*
 * Sealed result state where only Error carries a message and Loading never holds data.
 */
package my.beeline.hub.data.models.custom

sealed class Resource2<out T>(val data: T?, val message: String?) {
    class Success<out T>(data: T?) : Resource2<T>(data, null)
    class Error<out T>(message: String, data: T? = null) : Resource2<T>(data, message)
    class Loading<out T>(val isLoading: Boolean = true) : Resource2<T>(null, null)

    /**
     * No else branch is needed because the three subclasses cover the sealed class; Error prints
     * its message under the exception label.
     */
    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=${this.data}]"
            is Error -> "Error[exception=${message}]"
            is Loading -> "Loading[isLoading=$isLoading]"
        }
    }
}
