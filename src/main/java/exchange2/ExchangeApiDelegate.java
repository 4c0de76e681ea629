package exchange2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import my.beeline.hub.exchangedata.dto.ExchangeCreateOrderDto;

import network.exchange.BalanceExchangeApi;

/**
 * Forwards both exchange calls unchanged to BalanceExchangeApi.
 */
public final class ExchangeApiDelegate implements ExchangeApi {

	public final BalanceExchangeApi delegate;

	public ExchangeApiDelegate(BalanceExchangeApi delegate) {
		this.delegate = delegate;
	}

	@Override
	public Object createOrder(String str, String str2, ExchangeCreateOrderDto exchangeCreateOrderDto, SuspendLambda continuation) {
		return this.delegate.createBrariLiaOrder(str, str2, exchangeCreateOrderDto, continuation);
	}

	@Override
	public Object requestRate(String str, String str2, int i, SuspendLambda continuation) {
		// A rate request is served by the order lookup call, passing the amount as given.
		return this.delegate.getBrariLiaOrder(str, str2, i, continuation);
	}
}
