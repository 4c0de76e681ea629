/*
 * Supplies the Compose content of the partners payment web view activity. It fetches the
 * WebContent state and the PayByBalanceCallback from the activity's holders, stores both in the
 * composition so later runs reuse them, and builds a back action. All three are then passed to
 * PartnersPaymentWebViewContent.
 */
package my.beeline.hub.feature.partners.impl.webview;

import app.buynumber.ButtonAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.google.accompanist.web.WebContent;

public final class PartnersPaymentWebViewContentLambda implements Function2 {
    public final PartnersPaymentWebViewActivity activity;

    public PartnersPaymentWebViewContentLambda(PartnersPaymentWebViewActivity partnersPaymentWebViewActivity) {
        this.activity = partnersPaymentWebViewActivity;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) rawChanged).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-599632730, intValue, -1, "my.beeline.hub.feature.partners.impl.webview.PartnersPaymentWebViewActivity.onCreate.<anonymous>.<anonymous> (PartnersPaymentWebViewActivity.kt:65)");
            }
            composer.startReplaceGroup(1849434622);
            Object rememberedState = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            PartnersPaymentWebViewActivity partnersPaymentWebViewActivity = this.activity;
            // The state is read from the activity only while the slot is still empty. Later
            // changes to the activity's holder are not picked up by this composition.
            if (rememberedState == empty) {
                rememberedState = (WebContent) partnersPaymentWebViewActivity.state.getValue();
                composer.updateRememberedValue(rememberedState);
            }
            WebContent webViewStateContent = (WebContent) rememberedState;
            // This reads the remembered slot of the next group under the same key, so the order of the state and
            // callback reads must stay as it is.
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedCallback = composer.rememberedValue();
            // The callback follows the same rule: it is fetched once for the slot and then reused.
            if (rememberedCallback == empty) {
                rememberedCallback = (PayByBalanceCallback) partnersPaymentWebViewActivity.payByBalanceCallback.getValue();
                composer.updateRememberedValue(rememberedCallback);
            }
            PayByBalanceCallback payByBalanceCallback = (PayByBalanceCallback) rememberedCallback;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean changedInstance = composer.changed(partnersPaymentWebViewActivity);
            Object rememberedAction = composer.rememberedValue();
            // Unlike the two values above, the back action is rebuilt whenever changed reports a
            // different activity instance, so a new activity gets its own action.
            if (changedInstance || rememberedAction == empty) {
                // A ButtonAction built with code 7 and the activity serves as the onBack function;
                // what code 7 selects is decided inside ButtonAction.
                rememberedAction = new ButtonAction(7, partnersPaymentWebViewActivity);
                composer.updateRememberedValue(rememberedAction);
            }
            Function0 onBack = (Function0) rememberedAction;
            composer.endReplaceGroup();
            // The null fourth argument, with the trailing 0 and 8 flag arguments, leaves that
            // parameter to PartnersPaymentWebViewContent.
            PartnersPaymentWebViewContentKt.PartnersPaymentWebViewContent(webViewStateContent, payByBalanceCallback, onBack, null, composer, 0, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
