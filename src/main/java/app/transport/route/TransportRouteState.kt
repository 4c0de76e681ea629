/*
 * Models the route screen's states as a sealed hierarchy, so a when over them can be exhaustive:
 * empty, loading, a successful rate response, or an error holding an exception, a message, or
 * both.
 */
package app.transport.route

import my.beeline.hub.data.models.velviVia.transport.tolem.TolemRateResponse

sealed class TransportRouteState {

    data object EmptyState : TransportRouteState()

    data object LoadingState : TransportRouteState()

    data class OnSuccessState(val response: TolemRateResponse) : TransportRouteState() {

        override fun toString(): String {
            return "OnSuccess(response=$response)"
        }

    }

    /**
     * A plain class whose equals and hashCode compare the exception, the message and errorType, so
     * two errors with the same fields are equal and a StateFlow will not re-emit the second one.
     */
    class OnErrorState(
        val exception: Exception? = null,
        val message: String? = null
    ) : TransportRouteState() {

        /**
         * Every instance holds the same constant, so its check in equals never separates two
         * errors.
         */
        val errorType = "INNOFORCE"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnErrorState) return false

            if (exception != other.exception) return false
            if (message != other.message) return false
            if (errorType != other.errorType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = exception?.hashCode() ?: 0
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + errorType.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnErrorState(exception=$exception, message=$message, type=$errorType)"
        }

    }

}
