/*
 * Renders the favorites screen body as a composable lambda. It reads the UI state and shows a
 * loading view while isLoading is set; otherwise it passes the state and two view model callbacks
 * to ElroVexScreen. Both callbacks are cached in the composition and rebuilt only when the view
 * model instance changes.
 */
package app.showcase.favorites;

import app.references.ViewModelActionReference;
import app.showcase.ui2.ShowcaseFunctionAdapter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

import elroVex.ui.ElroVexScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import showcase.favorites.TopActionsComponent;

public final class FavoriteScreenContent implements Function2 {
    public final TopActionsComponent $viewModel;
    public final MutableState $uiState$delegate;

    public FavoriteScreenContent(TopActionsComponent showcaseViewModel, MutableState mutableState) {
        this.$viewModel = showcaseViewModel;
        this.$uiState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the change mask as a boxed number; this generic entry unboxes it
        // and always returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of the mask equal 2 and the composer can skip, the whole body is
        // skipped. For example, i = 2 skips, while i = 0 or 3 runs the body.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1530810953, i, -1, "my.beeline.hub.ui.showcase.feature.elroVex.FavoriteComposeScreen.<anonymous> (FavortiteServicesComposeScreen.kt:29)");
        }
        State uiState = this.$uiState$delegate;
        // The loading and loaded branches use different replace-group keys, so switching between
        // them replaces the content rather than mixing the two slot tables.
        if (((TopActionsComponent.TopActionsState) uiState.getValue()).isLoading) {
            composer.startReplaceGroup(426384354);
            ElroVexScreenKt.ElroVexLoading(null, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(426449485);
            TopActionsComponent.TopActionsState state = (TopActionsComponent.TopActionsState) uiState.getValue();
            composer.startReplaceGroup(5004770);
            boolean changedInstance = composer.changed(this.$viewModel);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A callback is created on first composition, when the slot still holds the empty
            // sentinel, or when the view model changed; otherwise the same instance is reused,
            // which keeps ElroVexScreen's argument stable.
            if (changedInstance || rememberedValue == empty) {
                rememberedValue = new ShowcaseFunctionAdapter(this.$viewModel);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean changedInstance2 = composer.changed(this.$viewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == empty) {
                rememberedValue2 = new ViewModelActionReference(this.$viewModel);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            // The remembered ViewModelActionReference becomes the no-argument action, and the
            // ShowcaseFunctionAdapter becomes the one-argument callback.
            ElroVexScreenKt.ElroVexScreen(state, (Function0) rememberedValue2, function1, null, composer, 0);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
