/*
 * A composable lambda that draws the tariff detail top app bar. Its title slot is a remembered
 * TariffTitleLambda built from the shared state, and its navigation slot is a remembered
 * ScreenContentLambda of kind 0 that renders the back button for the view model.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.designsystem.navbar.TopAppBarKt;
import app.tariff2.TariffView;

public final class TariffDetailLambda implements Function2 {

    /**
     * Passed only to the title lambda; this class does not read the state itself.
     */
    public final MutableState state;
    public final TariffView viewModel;

    public TariffDetailLambda(MutableState state, TariffView viewModel) {
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // As in the other composable lambdas, the body is skipped only when no argument changed
        // and the composer allows it.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1513872355, changed, -1, "my.beeline.hub.ui.tariff.screen.TelcoTariffDetailContent.<anonymous>.<anonymous> (TelcoTariffDetailContent.kt:180)");
            }
            // rememberComposableLambda keeps each child lambda instance across recompositions, so
            // the title and back button are not rebuilt on every pass. The key given for the
            // navigation lambda equals the trace key used in ScreenContentLambda kind 0.
            TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-647988608, true, new TariffTitleLambda(this.state), composer, 54), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1781812674, true, new ScreenContentLambda(0, this.viewModel), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
