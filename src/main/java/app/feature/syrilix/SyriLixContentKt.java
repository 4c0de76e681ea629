/*
 * Composable entry for the SyriLix screen. It turns the presenter's controller.h into a
 * MutableState and renders a Scaffold with two composable lambdas, SyriLixBody and SyriLixContent.
 * Both lambdas share that state and the presenter, so a new state value reaches both. If neither
 * argument changed, the body is skipped. Otherwise it runs, and the restart scope reruns it later
 * through SyriLixContentLambda.
 */
package app.feature.syrilix;

import androidx.compose.runtime.internal.ComposableLambdaKt;


import flowstate.ComposeViewModelProvider;

import mathutil.StateFlowConverter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import scaffold.ScaffoldKt;

import syrilix.DefaultSyriLixComponent;

public final class SyriLixContentKt {
    /**
     * Отрисовывает Scaffold экрана: собирает состояние презентера в State,
     * передаёт в Scaffold верхнюю часть с панелью инструментов и тело экрана.
     *
     * @param presenter Компонент экрана.
     * @param modifier  Модификатор верхнего уровня.
     * @param composer  Compose-композер.
     * @param changed   Битовая карта изменений параметров.
     */
    public static final void SyriLixContent(DefaultSyriLixComponent presenter, Modifier modifier, Composer composer, int changed) {
        int dirty;
        Composer composerImpl = composer.startRestartGroup(394243758);
        // Bits 1–2 record the presenter: 4 if it changed, 2 if not, unless the caller already set
        // them. Bit 3 chooses changedInstance over changed.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composerImpl.changed(presenter) : composerImpl.changedInstance(presenter)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bits 4–5 do the same for modifier: 32 if it changed, 16 if not.
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(modifier) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the two "unchanged" bits, so 18 means both arguments are
        // unchanged. Example: 2 | 16 = 18; only then may the body be skipped.
        if ((dirty & 19) != 18 || !composerImpl.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(394243758, dirty, -1, "com.example.app.feature.balancetransfer.screen.syrilix.SyriLixContent (SyriLixContent.kt:29)");
            }
            // presenter.controller.h goes through StateFlowConverter.f and
            // ComposeViewModelProvider.a to produce the one MutableState handed to both lambdas.
            MutableState state = ComposeViewModelProvider.a(StateFlowConverter.f(presenter.controller.h), composerImpl);
            // (dirty >> 3) & 14 moves the modifier's bits 4–5 down to bits 1–2, the slot for
            // Scaffold's first parameter. For example, 16 becomes 2 and 32 becomes 4.
            ScaffoldKt.Scaffold(modifier, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(90073353, true, new SyriLixBody(state, presenter), composerImpl, 54), null, null, null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1116824663, true, new SyriLixContent(state, presenter), composerImpl, 54), composerImpl, (dirty >> 3) & 14 | 384, 1018);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed. When there is one, the
        // restart lambda receives the caller's changed value rather than dirty, so the rerun
        // recomputes its own bits.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SyriLixContentLambda(presenter, modifier, changed));
        }
    }
}
