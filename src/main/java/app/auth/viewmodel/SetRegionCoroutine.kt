/*
 * Sets the delivery region: the delivery state moves to Loading, the client's result goes to
 * handleStatus, and any failure becomes an OnError delivery state.
 */
package app.auth.viewmodel

import com.calsavo.forteid.data.network.utils.ForteIdServerError

class SetRegionCoroutine(private val region: String) {

    suspend fun AuthViewModel.invoke() {
        do {
            val currentValue = _deliveryState.value
        } while (!_deliveryState.compareAndSet(currentValue, ViewState.Loading))
        try {
            handleStatus(client.setRegion(region), true)
        } catch (e: Throwable) {
            // Server errors keep their own text and status code; the early return skips the
            // generic fallback below.
            if (e is ForteIdServerError) {
                do {
                    val currentValue = _deliveryState.value
                } while (!_deliveryState.compareAndSet(
                        currentValue,
                        ViewState.OnError(
                            e.textMessage,
                            e.statusCode
                        )
                    )
                )
                return
            }
            // Other failures use the exception message, or a fixed default when it is null, with
            // no code.
            do {
                val currentValue = _deliveryState.value
                val newValue = ViewState.OnError(
                    e.message ?: "Something went wrong!",
                    null
                )
            } while (!_deliveryState.compareAndSet(currentValue, newValue))
        }
    }
}
