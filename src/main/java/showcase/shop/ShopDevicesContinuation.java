/*
 * Suspended state for ShopInteractor.getShopDevices: label and result persist across suspension.
 * invokeSuspend stores the resumed value, sets the sign bit of label, then re-enters
 * getShopDevices, passing this same object as its continuation.
 */
package showcase.shop;

import my.beeline.hub.ui.showcase.feature.shop.domain.ShopInteractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.ui.showcase.feature.shop.domain.ShopInteractor", f = "ShopInteractor.kt", l = 13, m = "getShopDevices")
public final class ShopDevicesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ShopInteractor interactor;

    public ShopDevicesContinuation(ShopInteractor interactor, ContinuationImpl continuation) {
        super(continuation);this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.interactor.getShopDevices(this);
    }
}
