/*
 * Implements RequestSender by passing each send straight to SebOrdersApi.checkSebOrder with the
 * same three strings and continuation.
 */
package transport;

import app.seb.api.SebOrdersApi;

import kotlin.coroutines.Continuation;

/**
 * Delegates to real api
 */
public final class DelegatingRequestSender implements RequestSender {
    public final SebOrdersApi delegate;

    public DelegatingRequestSender(SebOrdersApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object send(String number, String provider, String method,
        Continuation cont) {
        // The result is returned unchanged, including a coroutine suspension marker if
        // checkSebOrder suspends.
        return delegate.checkSebOrder(number, provider, method, cont);
    }
}
