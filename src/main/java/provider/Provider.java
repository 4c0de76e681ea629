/*
 * A single-method interface that exposes a BuyNumberEntry through getContent.
 */
package provider;

import app.buynumber.BuyNumberEntry;

public interface Provider {

    public abstract BuyNumberEntry getContent();
}
