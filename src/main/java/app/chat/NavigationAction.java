/*
 * Zero-argument function chosen by classId. Id 0 restarts the app into a fresh task through its
 * launch intent, and id 1 does nothing. Id 2 returns PaymentSmartSimWebFragment.injectArguments(),
 * and any other id returns CSEsimActivationFragment.injectParameters().
 */
package app.chat;

import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.zalderio.flycommons.j;
import com.zalderio.flycommons.m_2;

import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimWebFragment;
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimActivationFragment;

public final class NavigationAction implements Function0 {
    public final int classId;

    public NavigationAction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // The read only forces ChatManager's class to initialize; the value is unused.
                m_2<j<Boolean>> updateEvent = ChatManager.updateEvent;
                // The app's own launch intent is used as the target of the restart.
                Intent intent = ContextHolder.getContext().getPackageManager()
                        .getLaunchIntentForPackage(ContextHolder.getContext().getPackageName());
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224);
                // The context comes from ContextHolder on each call. Starting an activity from it
                // works outside an activity because the intent carries the new-task flag.
                ContextHolder.getContext().startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1:
                return Unit.INSTANCE;
            case 2:
                return PaymentSmartSimWebFragment.injectArguments();
            default:
                return CSEsimActivationFragment.injectParameters();
        }
    }
}
