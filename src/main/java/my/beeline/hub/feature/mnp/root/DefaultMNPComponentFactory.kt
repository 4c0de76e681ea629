/*
 * Implements MNPRootComponentFactory.Creator by constructing a DefaultMNPComponent straight from
 * its arguments. It holds no state and does no caching, so each call builds a new component.
 */
package my.beeline.hub.feature.mnp.root

import android.content.Context
import deliveryaddress.DeliveryAddressContract
import esim.ESimComponentFactory
import identification.ElementFactory
import priceplan.PricePlanFactory
import identification.start.StartIdentificationComponent

internal class DefaultMNPComponentFactory : MNPRootComponentFactory.Creator {
    /**
     * Arguments are forwarded by position, so their order here must match DefaultMNPComponent's
     * constructor parameters exactly.
     */
    override fun create(
        componentContext: com.arkivanov.decompose.ComponentContext,
        isStandalone: Boolean,
        pricePlanFactory: PricePlanFactory,
        identificationFactory: StartIdentificationComponent.ComponentFactory,
        identificationScreenProvider: ElementFactory,
        deliveryFactory: DeliveryAddressContract.DeliveryAddressComponentFactory,
        esimActivateFactory: ESimComponentFactory,
        context: Context
    ): DefaultMNPComponent =
        DefaultMNPComponent(
            componentContext,
            isStandalone,
            pricePlanFactory,
            identificationFactory,
            identificationScreenProvider,
            deliveryFactory,
            esimActivateFactory
        )
}
