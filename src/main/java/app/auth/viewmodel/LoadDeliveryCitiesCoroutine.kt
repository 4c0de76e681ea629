/*
 * Moves the delivery flow through Loading to either the loaded cities, copied into an ArrayList,
 * or an error.
 */
package app.auth.viewmodel

import com.calsavo.forteid.data.network.utils.ForteIdServerError

suspend fun AuthViewModel.loadDeliveryCities() {
    _deliveryState.value = ViewState.Loading
    try {
        val cities = client.loadDeliveryCities()
        _deliveryState.value = ViewState.OnRegionsLoaded(arrayListOf(*(cities.toTypedArray())))
    } catch (error: Throwable){
        // Server errors keep their status code, while others carry a null code and fallback text.
        if (error is ForteIdServerError) {
            _deliveryState.value = ViewState.OnError(error.textMessage,error.statusCode)
        } else  _deliveryState.value = ViewState.OnError(error.message ?: "Something went wrong!",null)
    }
}
