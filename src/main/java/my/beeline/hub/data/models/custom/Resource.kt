/*
 * Pairs a Status with optional data, message and exception, and the companion factories set the
 * status for each state.
 */
package my.beeline.hub.data.models.custom

data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val exception: Exception? = null
) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Only error sets a message and exception, while success and loading leave both null.
         */
        fun <T> error(msg: String?, data: T?, exception: Exception?): Resource<T> {
            return Resource(Status.ERROR, data, msg, exception)
        }

        /**
         * Loading can still carry earlier data, and it defaults to none.
         */
        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
