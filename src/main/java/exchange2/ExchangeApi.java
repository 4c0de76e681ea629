/*
 * Two suspend-style exchange calls between two account ids; each takes a continuation and returns
 * its result or a suspension marker.
 */
package exchange2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import my.beeline.hub.exchangedata.dto.ExchangeCreateOrderDto;

public interface ExchangeApi {

	Object createOrder(String accountIdFrom, String accountIdTo, ExchangeCreateOrderDto body, SuspendLambda continuation);

	Object requestRate(String accountIdFrom, String accountIdTo, int amountFrom, SuspendLambda continuation);
}
