/*
 * Supplies buy-number entries: getContent returns a new BuyNumberEntry on each call.
 */
package app.buynumber;

import provider.Provider;

public final class DefaultBuyNumberDependencyProvider implements Provider {

    @Override
    public final BuyNumberEntry getContent() {
        return new BuyNumberEntry();
    }

}
