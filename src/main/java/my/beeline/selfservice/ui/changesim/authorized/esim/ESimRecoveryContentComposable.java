/*
 * Captures a step number, a title and change flags, so a Compose host can later invoke it with a
 * Composer and an int. The call forwards all five values to a static step helper.
 */
package my.beeline.selfservice.ui.changesim.authorized.esim;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ESimRecoveryContentComposable implements Function2 {
    public final int step;
    public final String title;
    public final int changed;

    /**
     * Parameter order differs from field order: changed comes before title here, and after it in
     * the forwarded call.
     */
    public ESimRecoveryContentComposable(int step, int changed, String title) {
        this.step = step;
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ESimRecoveryFragmentKt.QrActivationStep$lambda$3(this.step, this.title, this.changed, (Composer) obj, ((Integer) obj2).intValue());
    }
}
