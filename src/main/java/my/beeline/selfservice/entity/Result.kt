/*
 * Wraps an outcome as a Status plus at most one payload: data, a Throwable or a MessageScreen.
 */
package my.beeline.selfservice.entity

import my.beeline.hub.data.models.selfservice.MessageScreen

data class Result<T>(
    val status: Status,
    val data: T?,
    val error: Throwable?,
    val messageScreen: MessageScreen?
) {

    companion object {

        /**
         * Each factory sets its Status and fills only its own field, leaving the rest null; a
         * SUCCESS may still carry null data.
         */
        fun <T> success(data: T?): Result<T> {
            return Result(Status.SUCCESS, data, null, null)
        }

        fun <T> error(error: Throwable?): Result<T> {
            return Result(Status.ERROR, null, error, null)
        }

        fun <T> messageScreen(messageScreen: MessageScreen?): Result<T> {
            return Result(Status.MESSAGE_SCREEN, null, null, messageScreen)
        }

        /**
         * Loading and empty carry no payload at all, so only status tells them apart.
         */
        fun <T> loading(): Result<T> {
            return Result(Status.LOADING, null, null, null)
        }

        fun <T> empty(): Result<T> {
            return Result(Status.EMPTY, null, null, null)
        }
    }
}
