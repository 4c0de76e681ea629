package delivery;

import app.callbacks.ViewActionCallback;
import app.features.DeliveryMnpComponentImpl;

import deliveryaddress.DeliveryAddressContract;

import my.beeline.hub.feature.mnp.root.OnBackReferenceD;

/**
 * Builds a delivery component by passing the three arguments straight to its constructor.
 */
public final class MnpFeatureFactory implements DeliveryAddressContract.DeliveryAddressComponentFactory {
    @Override
    public final DeliveryComponentImpl create(DeliveryMnpComponentImpl component, ViewActionCallback viewActionCallback, OnBackReferenceD onBackReference) {
        return new DeliveryComponentImpl(component, viewActionCallback, onBackReference);
    }
}
