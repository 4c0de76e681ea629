package my.beeline.hub.feature.mnp.root;

import android.content.Context;

import component.AppComponentContext;

import app.ui.contract.SlotContentRenderer;

import deliveryaddress.DeliveryAddressComponent;

import identification.ElementFactory;

import esim.ESimComponentFactory;

import identification.StartComponent;

import priceplan.PricePlanFactory;

/**
 * Renders into a slot through SlotContentRenderer; Creator builds the DefaultMNPComponent from the
 * sub-feature factories and an Android Context.
 */
public interface MNPRootComponentFactory extends SlotContentRenderer {
    public interface Creator {
        /**
         * isStandalone is passed through unchanged; every factory argument is forwarded to the
         * component it creates.
         */
        public DefaultMNPComponent create(
                AppComponentContext componentContext,
                boolean isStandalone,
                PricePlanFactory pricePlanFactory,
                StartComponent.ComponentFactory componentFactory,
                ElementFactory elementFactory,
                DeliveryAddressComponent.Factory deliveryAddressComponentFactory,
                ESimComponentFactory eSimComponentFactory,
                Context context);
    }
}
