/*
 * Renders the force-update screen as a restartable composable. It checks both arguments against
 * the previous composition to decide whether it may skip. Otherwise it collects the contract's
 * state, remembers an effect keyed on the contract and the current Activity, and lays out a
 * Scaffold whose top bar and body lambdas share that state. When the group ends it registers a
 * DelegateLambda so recomposition calls this function again with the same arguments.
 */
package forceupdate;

import android.app.Activity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function2;

import composable.ComposableLambdaKt;

import lifecyclecompose.ComposeViewModelProvider;

import scaffold.ScaffoldKt;

public final class ForceUpdateContentKt {
    public static final void ForceUpdateContent(ForceUpdateContract forceupdate, Modifier modifier, Composer composer, int changed) {

        Composer c = composer.startRestartGroup(-518144806);
        int dirty;
        // Bits 1 to 3 describe the contract. When they are unset, the composer is asked and 4
        // (changed) or 2 (same) is recorded, with the 8 bit choosing between changedInstance and
        // changed.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? c.changedInstance(forceupdate) : c.changed(forceupdate)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= c.changedInstance(modifier) ? 32 : 16;
        }
        // 19 masks the force bit and the low bit of each argument slot, and 18 (2 + 16) means both
        // arguments are the same, so a skipping composer skips the whole body.
        if ((dirty & 19) == 18 && c.getSkipping()) {
            c.skipToGroupEnd();

        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-518144806, dirty, -1, "my.beeline.hub.feature.update.feature.main.ForceUpdateContent (ForceUpdateContent.kt:38)");
            }
            State visibleState = ComposeViewModelProvider.collectAsState(forceupdate.getState(), c);
            Object objectIntent = c.consume(AndroidCompositionLocals_androidKt.b_5);
            // Any value from this composition local that is not an Activity becomes null, and null
            // is still used as an effect key.
            Activity activity =objectIntent instanceof Activity ?(Activity)objectIntent:null;
            c.startReplaceGroup(-1633490746);
            // The effect is rebuilt when the contract is known to differ (slot value 4), when an
            // uncertain contract compares as changed, or when the activity changed. Otherwise the
            // remembered instance is reused.
            boolean zChanged = (dirty & 14) == 4;
            if (!zChanged && (dirty & 8) != 0) {
                if (c.changed(forceupdate)){
                    zChanged = true;
                }
            }
            zChanged |= c.changed(activity);
            Object eff = c.rememberedValue();
            // The slot is empty on first composition, which forces the first effect to be created.
            if (zChanged || eff == Composer.Companion.getEmpty()) {
                eff = new ForceUpdateLaunchedEffect(forceupdate, activity, null);
                c.updateRememberedValue(eff);
            }
            Function2 effect = (Function2) eff;
            c.endReplaceGroup();
            EffectsKt.f(activity, effect, c, 0);
            // (dirty >> 3) & 14 moves the modifier flags from bits 4 to 6 into the first argument
            // slot, because modifier is Scaffold's first parameter. The lambda keys are constants
            // so the remembered lambdas are matched across recompositions.
            ScaffoldKt.Scaffold(modifier, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberLambda(1221324127, c, new ForceUpdateScreen(forceupdate, visibleState)), null, null,
                    null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberLambda(-1109068079, c, new ForceUpdateBody(forceupdate, visibleState)), c, (dirty >> 3) & 14 | 384,
                    1018);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means there is nothing to restart, so no lambda is registered.
        ScopeUpdateScope scopeUpdateScopeY = c.endRestartGroup();
        if (scopeUpdateScopeY != null) {
            scopeUpdateScopeY.updateScope(new DelegateLambda(forceupdate, modifier, changed, 0));
        }
    }
}
