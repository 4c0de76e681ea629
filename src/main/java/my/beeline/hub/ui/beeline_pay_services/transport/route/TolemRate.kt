package my.beeline.hub.ui.beeline_pay_services.transport.route

import app.money.Failure
import app.money.Failure2
import app.money.Success
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemRateResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemZone
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepository

/**
 * The fare between two zones, as [TransportRouteViewModel] reads it: the rate on success; a failed
 * request is thrown, so the view model's catch turns it into its error state.
 */
internal suspend fun TolemRepository.getRate(fromZone: TolemZone, toZone: TolemZone): TolemRateResponse =
    when (val result = getTolemRate(fromZone, toZone)) {
        is Success -> result.value
        is Failure<*> -> throw IllegalStateException(result.message)
        is Failure2<*> -> throw result.e
        else -> throw IllegalStateException("Unknown result: $result")
    }
