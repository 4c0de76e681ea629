/*
 * Zero-argument function that dispatches on classId. Id 0 only touches ChatEventsManager.INSTANCE
 * and returns Unit. Ids 1 and 2 return the injectParameters() result of two fragment classes, and
 * any other id returns U0_2.a(0).
 */
package app.chat;

import androidx.compose.runtime.U0_2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataInfoBuyNumberFragment;
import my.beeline.selfservice.ui.changesim.authorized.loader.CSAStartProcessAfterVerificationLoaderFragment;

public final class DataInfoAction implements Function0 {
    public final int classId;

    public DataInfoAction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // Reading the singleton forces ChatEventsManager's class to initialize; the local
                // is not otherwise used.
                ChatEventsManager chatEventsManager = ChatEventsManager.INSTANCE;
                return Unit.INSTANCE;
            }
            case 1:
                return UserDataInfoBuyNumberFragment.injectParameters();
            case 2:
                return CSAStartProcessAfterVerificationLoaderFragment.injectParameters();
            default:
                return U0_2.a(0);
        }
    }
}
