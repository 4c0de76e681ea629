/*
 * Compose content lambda that shows the use-bonus switcher only when three conditions hold: the
 * state carries a switcher state, the remote config flag android_pay_by_bonus_enabled parses as
 * true, and the provider data allows bonuses. The switcher reports changes through onBonusToggle.
 * After the skip check, every path that starts a trace also ends it.
 */
package app.partners.paymentstatus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import app.remoteconfig.RemoteConfigHolder;
import configapi.RemoteConfig;
import configsource.RemoteConfigSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import payment.ui.UseBonusSwitcher;
import payment4.PaymentProviderData;
import uicomponents.SpacerComponent;

public final class PaymentBonusToggleContent implements Function2 {
    public final PaymentView.PaymentState state;
    public final PaymentProviderData details;
    public final Function1<Boolean, Unit> onBonusToggle;

    public PaymentBonusToggleContent(PaymentView.PaymentState state, PaymentProviderData details, Function1<? super Boolean, Unit> onBonusToggle) {
        this.state = state;
        this.details = details;
        this.onBonusToggle = (Function1<Boolean, Unit>) onBonusToggle;
    }

    @Override
    public Object invoke(Object composerIn, Object integer) {
        Composer composer = (Composer) composerIn;
        int changed = ((Number) integer).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-380590453, changed, -1, "my.beeline.hub.feature.partners.impl.PaymentContentIfNotNull.<anonymous> (PaymentBottomSheetContent.kt:253)");
            }
            PaymentView.UseBonusSwitcherState useBonusSwitcherState = state.useBonusState;
            // Without a switcher state nothing is drawn; the trace still ends here so start and
            // end stay balanced.
            if (useBonusSwitcherState == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                RemoteConfigSource configSource = RemoteConfigHolder.source;
                String string;
                if (configSource != null) {
                    string = ((RemoteConfig) configSource.remoteConfig.getValue()).getString("android_pay_by_bonus_enabled");
                    // An empty value is treated as absent and replaced by "false" below, the same
                    // result as when no config source is set.
                    if (string.length() <= 0) {
                        string = null;
                    }
                    if (string == null) {
                        string = "false";
                    }
                } else {
                    string = "false";
                }
                // Boolean.parseBoolean is true only for "true" in any letter case; "1" or "yes"
                // keep the switcher hidden.
                if (Boolean.parseBoolean(string)) {
                    PaymentProviderData paymentProviderData = details;
                    // Null provider data hides the switcher just like possibleToUseBonuses being
                    // false.
                    if (paymentProviderData != null && paymentProviderData.possibleToUseBonuses) {
                        // A spacer sized with 12 goes above the switcher, and both are emitted
                        // together or not at all.
                        SpacerComponent.spacer(androidx.compose.foundation.layout.f_2.g(Modifier.Companion, 12), composer, 6);
                        UseBonusSwitcher.renderSwitcher(useBonusSwitcherState, onBonusToggle, null, composer, 0);
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
