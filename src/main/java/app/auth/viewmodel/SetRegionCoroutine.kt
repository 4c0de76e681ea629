package app.auth.viewmodel

import com.calsavo.forteid.data.network.utils.ForteIdServerError

class SetRegionCoroutine(private val region: String) {

    suspend fun IdentityViewModel.invoke() {
        // Loading is set before the network call, so observers see progress even if setRegion
        // fails at once.
        do {
            val currentValue = deliveryState.value
        } while (!deliveryState.compareAndSet(currentValue, ViewState.Loading))
        try {
            handleStatus(client.setRegion(region))
        } catch (e: Throwable) {
            // Server errors keep their status code, and the return stops the generic branch below
            // from overwriting that state.
            if (e is ForteIdServerError) {
                do {
                    val currentValue = deliveryState.value
                } while (!deliveryState.compareAndSet(
                        currentValue,
                        ViewState.OnError(
                            e.message,
                            e.statusCode
                        )
                    )
                )
                return
            }
            // Other errors carry no code. A null message falls back to fixed text because OnError
            // needs a non-null message.
            do {
                val currentValue = deliveryState.value
                val newValue = ViewState.OnError(
                    e.message ?: "Something went wrong!",
                    null
                )
            } while (!deliveryState.compareAndSet(currentValue, newValue))
        }
    }
}
