/*
 * Builds the fragment's Compose screen. It reads the fragment arguments to choose a route, gets
 * the fragment's lazily created view model, remembers a navigation controller and renders
 * SyriTroNavHost with them. Work is skipped when Compose reports no changed inputs, and trace
 * events bracket the body only while tracing is on.
 */
package app.syritro.ui2;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.o_2;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.Unit;

import localization.Translator;

import mathutil.StateFlowConverter;

import androidx.navigation.NavHostController;

import screens.SyriTroNavHostKt;

import strings.StringReplacer;

public final class SyriTroContent implements Function2 {
    public final SyriTroFragment fragment;

    public SyriTroContent(SyriTroFragment syriTroFragment) {
        this.fragment = syriTroFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = ((Number) obj2).intValue();
        // Low two bits equal to 2 mean the parameters are unchanged, so a skipping composer can
        // jump past the whole group.
        if ((changed & 3) == 2 && ((Composer) obj).getSkipping()) {
            ((Composer) obj).skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1002638247, changed, -1, "my.beeline.android.syritro.ui.SyriTroFragment.onCreateView.<anonymous>.<anonymous> (SyriTroFragment.kt:33)");
            }
            final SyriTroFragment syriTroFragment = this.fragment;
            BaseBundle arguments = syriTroFragment.getArguments();
            String string = arguments != null ? arguments.getString("ORDER_DETAILS") : null;
            // An empty order string counts as absent, so it falls through to the recommendations
            // route.
            if (string == null || string.length() <= 0) {
                string = null;
            }
            Translator value = (Translator) ((Lazy) syriTroFragment.viewModel).getValue();
            o_2[] navigators = new o_2[0];
            Composer composer = (Composer) obj;
            NavHostController navController = StateFlowConverter.rememberNavController(navigators, composer);
            Bundle arguments2 = syriTroFragment.getArguments();
            // START_DIAGNOSTICS wins over order details, and with neither the route is
            // "recommendations". With details, the template and its {orderId} placeholder are
            // handed to StringReplacer together with the order string.
            String str = (arguments2 != null ? arguments2.getBoolean("START_DIAGNOSTICS") : false) ? "diagnostic" : string != null ? StringReplacer.replace("orderDetails/{orderId}/{caseId}", "{orderId}", string) : "recommendations";
            SyriTroNavHostKt.SyriTroNavHost(value, navController, str, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
