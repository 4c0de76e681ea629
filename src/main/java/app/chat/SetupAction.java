/*
 * Zero-argument function whose result depends on classId. Id 0 only touches ChatEventsManager and
 * returns Unit, and id 1 returns Stage.createSerializer(). Id 2 returns the static lh.d_2.b, id 3
 * returns PaymentStatusLoaderFragment.injectParameters(), and every other id returns
 * MNPEsimActivationFragment.injectParameters().
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import my.beeline.hub.data.models.weldetec.constructor.Stage;
import my.beeline.selfservice.ui.buynumber.purchaseloader.PaymentStatusLoaderFragment;
import my.beeline.selfservice.ui.mnp.esim.MNPEsimActivationFragment;

public final class SetupAction implements Function0 {
    public final int classId;

    public SetupAction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // Reading INSTANCE initializes the class; nothing else happens.
                ChatEventsManager chatEventsManager = ChatEventsManager.INSTANCE;
                return Unit.INSTANCE;
            }
            case 1:
                return Stage.createSerializer();
            case 2:
                return lh.d_2.b;
            case 3:
                return PaymentStatusLoaderFragment.injectParameters();
            default:
                return MNPEsimActivationFragment.injectParameters();
        }
    }

    /**
     * The boolean argument is ignored, and this constructor always selects id 0.
     */
    public SetupAction(boolean z) {
        this.classId = 0;
    }
}
