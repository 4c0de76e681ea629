/*
 * Declares a content renderer for the MNP root. Its nested Creator builds a DefaultMNPComponent
 * from a component context, a standalone flag, an Android Context and the factories for price
 * plans, starting identification, elements, delivery address and eSIM.
 */
package my.beeline.hub.feature.mnp.root;

import android.content.Context;

import com.arkivanov.decompose.ComponentContext;

import app.ui.contract.SlotContentRenderer;

import deliveryaddress.DeliveryAddressContract;

import identification.ElementFactory;

import esim.ESimComponentFactory;

import identification.start.StartIdentificationComponent;

import priceplan.PricePlanFactory;

public interface MNPRootComponentFactory extends SlotContentRenderer {
    public interface Creator {
        public DefaultMNPComponent create(
                ComponentContext componentContext,
                boolean isStandalone,
                PricePlanFactory pricePlanFactory,
                StartIdentificationComponent.ComponentFactory componentFactory,
                ElementFactory elementFactory,
                DeliveryAddressContract.DeliveryAddressComponentFactory deliveryAddressComponentFactory,
                ESimComponentFactory eSimComponentFactory,
                Context context);
    }
}
