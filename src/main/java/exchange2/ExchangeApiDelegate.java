package exchange2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import my.beeline.hub.exchangedata.dto.ExchangeCreateOrderDto;

import my.beeline.hub.exchangedata.ExchangeAPI;

/**
 * Forwards both exchange calls unchanged to ExchangeAPI.
 */
public final class ExchangeApiDelegate implements ExchangeApi {

	public final ExchangeAPI delegate;

	public ExchangeApiDelegate(ExchangeAPI delegate) {
		this.delegate = delegate;
	}

	@Override
	public Object createOrder(String str, String str2, ExchangeCreateOrderDto exchangeCreateOrderDto, SuspendLambda continuation) {
		return this.delegate.createOrder(str, str2, exchangeCreateOrderDto, continuation);
	}

	@Override
	public Object requestRate(String str, String str2, int i, SuspendLambda continuation) {
		// A rate request goes to the order connect call (PUT …/balance-exchange/{orderId}), the int as the order id.
		return this.delegate.connectOrder(str, str2, i, continuation);
	}
}
