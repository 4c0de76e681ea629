/*
 * Implements the delivery-address component factory by building a DeliveryComponentImpl from the
 * parent component, the view-action callback and the back reference.
 */
package delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import my.beeline.selfservice.data.DeliveryInfo;
import app.features.DeliveryMnpComponentImpl;

import deliveryaddress.DeliveryAddressContract;

import my.beeline.hub.feature.mnp.root.OnBackReferenceD;

public final class MnpFeatureFactory implements DeliveryAddressContract.DeliveryAddressComponentFactory {
    @Override
    public final DeliveryComponentImpl create(DeliveryMnpComponentImpl component, Function1<? super DeliveryInfo, Unit> viewActionCallback, OnBackReferenceD onBackReference) {
        return new DeliveryComponentImpl(component, viewActionCallback, onBackReference);
    }
}
