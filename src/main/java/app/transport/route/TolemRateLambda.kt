/*
 * Moves the view model's state through loading to success or error for one pair of zones. The
 * repository result picks the branch, and an HttpException thrown during the call becomes an error
 * state carrying the exception instead of a message.
 */
package app.transport.route

import app.money.Failure
import app.money.Success
import coil.network.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemZone

/**
 * Loads the Tolem rate for the given pair of zones and publishes the result to [TransportRouteViewModel.stateFlow].
 */
suspend fun TransportRouteViewModel.tolemRateLambda(zones: Pair<TolemZone, TolemZone>) {
    try {
        // Set before the request starts, so observers see loading before either outcome.
        stateFlow.value = TransportRouteState.LoadingState
        when (val result = tolemRepository.getTolemRate(zones.component1(), zones.component2())) {
            is Success -> withContext(Dispatchers.Main) {
                stateFlow.value = TransportRouteState.OnSuccessState(result.value)
            }
            is Failure -> withContext(Dispatchers.Main) {
                stateFlow.value = TransportRouteState.OnErrorState(message = result.message)
            }
        }
    } catch (exception: HttpException) {
        withContext(Dispatchers.Main) {
            stateFlow.value = TransportRouteState.OnErrorState(exception = exception)
        }
    }
}
