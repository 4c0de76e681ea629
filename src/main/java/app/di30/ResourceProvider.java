/*
 * Declares one no-argument method that supplies a PricePlanListRouter instance.
 */
package app.di30;

import app.priceplan.detail.PricePlanListRouter;

public interface ResourceProvider {
    PricePlanListRouter provideResources();
}
