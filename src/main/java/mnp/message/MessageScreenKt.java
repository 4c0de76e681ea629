package mnp.message;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.L_2;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.y0_2;

import kotlin.Unit;

import app.di.function.Function2;

import lambdas.ComposableLambdaFactory;

import scaffold.ScaffoldKt;

public final class MessageScreenKt {
    /**
     * Launches the screen effect, collects uiState and draws a full-size scaffold, then registers
     * itself for restart.
     */
    public static final void MessageScreen(MessageComponentImpl component, androidx.compose.ui.e_2.a_2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.j(-2114722704);
        int dirty = changed;
        // The component is compared only when the caller gave no stability bits. Bit 8 picks the
        // comparison helper, and the result is recorded as changed (4) or same (2).
        if ((changed & 6) == 0) {
            dirty |= ((changed & 8) == 0 ? composerImpl.M(component) : composerImpl.A(component)) ? 4 : 2;
        }
        // 48 sets both bits of the modifier slot, because the default modifier is always used.
        dirty |= 48;
        // Mask 19 keeps bits 0, 1 and 4. A value of 18 means no forced recomposition, an unchanged
        // component and a static modifier, and only then may the body be skipped.
        if ((dirty & 19) == 18 && composerImpl.k()) {
            composerImpl.F();
        } else {
            // the modifier parameter always takes its default value here
            modifier = androidx.compose.ui.e_2.a_2.a;
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.mnp.message.MessageScreen (MessageScreen.kt:27)", -2114722704, dirty, -1);
            }
            MutableState screenState = c1_2.a(component.uiState, composerImpl);
            Unit unit = Unit.INSTANCE;
            composerImpl.N(5004770);
            // The effect block is rebuilt only when the component changed or nothing has been
            // remembered yet.
            boolean invalid = (dirty & 14) == 4 || ((dirty & 8) != 0 && composerImpl.A(component));
            Object cached = composerImpl.y();
            if (invalid || cached == Composer.a_2.a) {
                cached = new MessageScreenEffect(component, null);
                composerImpl.r(cached);
            }
            composerImpl.W(false);
            L_2.f(unit, (Function2) cached, composerImpl, 6);
            ScaffoldKt.scaffold(SizeKt.d(modifier, 1.0f), null, null, null, null, null, 0, 0L, 0L, ComposableLambdaFactory.c(-1974789977, composerImpl, new MessageScreenContent(component, screenState)), composerImpl, 0, 1022);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        y0_2 restartScope = composerImpl.Y();
        if (restartScope != null) {
            // The restart receives the caller's original flags, not dirty, and ScreenContentLambda
            // variant 0.
            restartScope.d = new ScreenContentLambda(component, changed, modifier, 0);
        }
    }
}
