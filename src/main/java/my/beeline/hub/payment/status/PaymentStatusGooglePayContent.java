/*
 * Renders the Google Pay payment result inside its fragment. The fragment's lazily held Args
 * decide success or failure, and that choice sets both the translated status text and the success
 * flag passed to PaymentStatusGooglePayContent. A close callback that finishes the host activity
 * is kept across recompositions and handed to the same composable. Dismissing the status screen
 * therefore ends the whole activity, not just the fragment.
 */
package my.beeline.hub.payment.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import app.paymentstatus.PaymentStatusGooglePayContentKt;

import kotlin.Lazy;
import kotlin.Unit;

import localization.Translator;

public final class PaymentStatusGooglePayContent implements Function2 {
    public final PaymentStatusGooglePayFragment fragment;

    public PaymentStatusGooglePayContent(PaymentStatusGooglePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1090322838, intValue, -1, "my.beeline.hub.payment.status.PaymentStatusGooglePayFragment.onCreateView.<anonymous>.<anonymous> (PaymentStatusGooglePayFragment.kt:50)");
            }
            PaymentStatusGooglePayFragment paymentStatusGooglePayFragment = this.fragment;
            Lazy argsLazy = paymentStatusGooglePayFragment.stateHolder;
            // The translator comes from the fragment's stringResolver holder; for example,
            // isSuccess true yields the text for key dashboard.payment.status.success and false
            // the text for dashboard.payment.status.fail.
            String translate = ((PaymentStatusGooglePayFragment.Args) argsLazy.getValue()).isSuccess() ? ((Translator) ((Lazy) paymentStatusGooglePayFragment.stringResolver).getValue()).translate("dashboard.payment.status.success") : ((Translator) ((Lazy) paymentStatusGooglePayFragment.stringResolver).getValue()).translate("dashboard.payment.status.fail");
            boolean isSuccess = ((PaymentStatusGooglePayFragment.Args) argsLazy.getValue()).isSuccess();
            composer.startReplaceGroup(5004770);
            // The close lambda captures the fragment, so it is rebuilt only when the composer sees
            // a different fragment or has no stored value yet; otherwise the same instance is
            // reused and the child receives a stable callback.
            boolean changed = composer.changed(paymentStatusGooglePayFragment);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = (kotlin.jvm.functions.Function0) () -> {
                    paymentStatusGooglePayFragment.requireActivity().finish();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            PaymentStatusGooglePayContentKt.PaymentStatusGooglePayContent(null, translate, (kotlin.jvm.functions.Function0) remembered, isSuccess, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
