/*
 * One-argument callback that casts its input to TariffCardModelUpdated and passes it to the tariff
 * card click handler in the fragment's view setup, returning that handler's result.
 */
package my.beeline.selfservice.ui.buynumber.priceplan.ready;

import app.shop.model.TariffCardModelUpdated;

import kotlin.jvm.functions.Function1;

public final class VelveRiaV3Lambda implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        return VelveRiaV3Fragment$onCreateView$1$1$2.onTariffCardClick(((TariffCardModelUpdated)
                p1));
    }

}
