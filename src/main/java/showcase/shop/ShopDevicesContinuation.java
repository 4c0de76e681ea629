package showcase.shop;

import coroutine.c_2;
import coroutine.e_2;

@e_2(c = "my.beeline.hub.ui.showcase.feature.shop.domain.ShopInteractor", f = "ShopInteractor.kt", l = 13, m = "getShopDevices")
public final class ShopDevicesContinuation extends c_2 {
    public int label;
    public Object result;
    public final ShopInteractor interactor;

    public ShopDevicesContinuation(ShopInteractor interactor, c_2 continuation) {
        super(continuation);this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed before getShopDevices is
        // re-entered with it and the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.getShopDevices(this);
    }
}
