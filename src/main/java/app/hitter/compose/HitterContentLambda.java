/*
 * Composable content for the screen's top app bar. It wraps HitterBodyLambda, which shows the
 * title, and a StartScreenContentLambda bound to the retry callback into remembered composable
 * lambdas and passes both to InitiumTopAppBar.
 */
package app.hitter.compose;

import app.hitter.ui.HitterViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.navbar.TopAppBarKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import identification.start.StartScreenContentLambda;

import kotlin.Unit;

public final class HitterContentLambda implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> $onRetry;
    public final HitterViewModel.HitterScreenState $state;

    public HitterContentLambda(HitterViewModel.HitterScreenState hitterScreenState, Function0<Unit> onRetry) {
        this.$state = hitterScreenState;
        this.$onRetry = onRetry;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the group when the changed flags report no change and the composer allows it, so
        // the app bar is not rebuilt needlessly.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1360356552, i, -1, "my.beeline.hub.feature.hitter.presentation.ui.composeElements.HitterContent.<anonymous> (HitterComposeScreen.kt:72)");
        }
        // The keys given to ComposableLambdaKt.rememberComposableLambda must stay stable across recompositions so the
        // lambdas are remembered and not recreated.
        TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-362226693, true, new HitterBodyLambda(this.$state), composer, 54), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-998781315, true, new StartScreenContentLambda(1, this.$onRetry), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
