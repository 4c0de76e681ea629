/*
 * Composable screen for the message component: it collects the component's navigator as state,
 * starts a LaunchedEffect running MessageScreenEffect, and renders a full-size Scaffold whose
 * content is MessageScreenContent. Composer flags decide whether the body can be skipped, and at
 * the end a ScreenContentLambda is registered so recomposition re-invokes it with the same
 * arguments.
 */
package mnp.message;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import scaffold.ScaffoldKt;

public final class MessageScreenKt {
    public static final void MessageScreen(MessageComponentImpl component, Modifier modifier, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-2114722704);
        int dirty = changed;
        if ((changed & 6) == 0) {
            // The low bits of dirty describe component: 4 means changed, 2 means unchanged; if bit
            // 8 is set, component is compared by identity (changedInstance) instead of equals.
            dirty |= ((changed & 8) == 0 ? composerImpl.changed(component) : composerImpl.changedInstance(component)) ? 4 : 2;
        }
        dirty |= 48;
        // Example: component unchanged gives dirty bits 2 plus 48; masking with 19 yields 18 only
        // when bit 1 (forced recomposition) is clear, so only then is the body skipped.
        if ((dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // the modifier parameter always takes its default value here
            modifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2114722704, dirty, -1, "my.beeline.hub.feature.mnp.message.MessageScreen (MessageScreen.kt:27)");
            }
            State screenState = SnapshotStateKt.collectAsState(component.getNavigator(), null, composerImpl, 0, 1);
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceGroup(5004770);
            // The effect lambda is rebuilt only when component changed or differs by identity;
            // otherwise the remembered one is reused.
            boolean invalid = (dirty & 14) == 4 || ((dirty & 8) != 0 && composerImpl.changedInstance(component));
            Object cached = composerImpl.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                cached = (Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, continuation) -> new MessageScreenEffect().invoke(component, continuation);
                composerImpl.updateRememberedValue(cached);
            }
            composerImpl.endReplaceGroup();
            // Keyed on Unit, so the effect starts once on entering composition and is not
            // restarted when the lambda is replaced.
            EffectsKt.LaunchedEffect(unit, (Function2) cached, composerImpl, 6);
            ScaffoldKt.Scaffold(SizeKt.fillMaxSize(modifier, 1.0f), null, null, null, null, null, 0, 0L, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(-1974789977, true, new MessageScreenContent(component, screenState), composerImpl, 54), composerImpl, 0, 1022);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ScreenContentLambda(component, changed, modifier, 0));
        }
    }
}
