/*
 * Zero-argument function selected by classId that returns a provider object. Id 0 returns Unit and
 * id 1 returns StbRent.createSerializer(). Id 2 returns
 * PaymentSmartSimWebFragment.injectParameters(), and any other id returns
 * MNPTokenTransformLoaderFragment.injectParameters().
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import my.beeline.hub.data.models.weldetec.constructor.StbRent;
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimWebFragment;
import my.beeline.selfservice.ui.mnp.mnploader.MNPTokenTransformLoaderFragment;

public final class ResourceAction implements Function0 {
    public final int classId;

    public ResourceAction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return StbRent.createSerializer();
            case 2:
                return PaymentSmartSimWebFragment.injectParameters();
            // The default branch covers every id above 2 as well as negative ids.
            default:
                return MNPTokenTransformLoaderFragment.injectParameters();
        }
    }
}
