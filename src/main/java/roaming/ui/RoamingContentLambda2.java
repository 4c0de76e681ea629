/*
 * Composable lambda that gets a loading flag, a Composer and change bits, and then draws one of
 * two things. If the flag is true it shows a balance card skeleton. Otherwise it shows the
 * connected roaming services from the captured state, wiring the captured onInput callback. Each
 * branch sits in its own replace group, and a tracing section is opened and closed around the
 * body.
 */
package roaming.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import app.roaming.connected.ConnectedRoamingScreens;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import roaming.ConnectedServicesContract;

public final class RoamingContentLambda2 implements Function3 {
    public final ConnectedServicesContract.State $state;
    public final Function1<String, Unit> $onInput;

    public RoamingContentLambda2(ConnectedServicesContract.State state, Function1<? super String, Unit> function1) {
        this.$state = state;
        this.$onInput = (Function1<String, Unit>) function1;
    }

    @Override
    public final Object invoke(Object editor, Object composer, Object num) {
        // The first argument is unboxed as a Boolean. A non-Boolean value or null throws here.
        boolean boolValue = (Boolean) editor;
        Composer nativeGlobal = (Composer) composer;
        int iIntValue = ((Number) num).intValue();
        int i;
        // If bits 1 and 2 of num are clear, this adds 4 when the composer saw a new flag value and
        // 2 when it did not. If either bit is already set, num is kept.
        if ((iIntValue & 6) == 0) {
            i = (nativeGlobal.changed(boolValue) ? 4 : 2) | iIntValue;
        } else {
            i = iIntValue;
        }
        // Skipping needs bits 1 and 4 set and bits 0 and 2 clear. For num 16 with an unchanged
        // flag, i is 18, so the body is skipped. If the flag changed, i is 20, which gives 16, so
        // the body is drawn.
        if ((i & 19) == 18 && nativeGlobal.getSkipping()) {
            nativeGlobal.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1026022664, i, -1, "my.beeline.hub.feature.b2broaming.ui.RoamingContent.<anonymous>.<anonymous>.<anonymous> (B2BRoamingScreenContent.kt:188)");
            }
            // The two branches use different replace group keys, so switching the flag replaces
            // the content instead of reusing the other branch's slots.
            if (boolValue) {
                nativeGlobal.startReplaceGroup(1041118489);
                BaseFooterKt.BalanceCardSkeleton(null, nativeGlobal, 0);
                nativeGlobal.endReplaceGroup();
            } else {
                nativeGlobal.startReplaceGroup(1041218402);
                Modifier modifier2 = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.d(Modifier.Companion, 1.0f), 16);
                ConnectedServicesContract.State state2 = this.$state;
                // Passes connectedServices, the notification data, the onInput callback and the
                // built modifier on to the roaming services composable.
                ConnectedRoamingScreens.RoamingServicesContent(state2.connectedServices, state2.connectedServicesNotificationData, this.$onInput, modifier2, nativeGlobal, 3072);
                nativeGlobal.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
