/*
 * Draws the start screen's top bar action: an icon button whose icon is the shared back arrow
 * lambda and whose press launches the sheet expand effect. The click callback is remembered in the
 * composition and rebuilt only when the scope or the ModalSheetState changes, so recompositions
 * reuse the same LaunchActionCallback.
 */
package obtetec.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.buttons.InitiumIconButtonKt;
import app.popup.ModalSheetState;

public final class StartScreenButtonContentLambda implements kotlin.jvm.functions.Function2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ModalSheetState viewModel;

    public StartScreenButtonContentLambda(kotlinx.coroutines.CoroutineScope coroutineScope, ModalSheetState modalSheetState) {
        this.scope = coroutineScope;
        this.viewModel = modalSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1925417248, intValue, -1, "my.beeline.hub.features.obtetec.ui.screens.LsStartScreen.<anonymous>.<anonymous>.<anonymous> (LSStartScreen.kt:151)");
            }
            composer.startReplaceGroup(-1633490746);
            // The single | makes both changed checks run on every composition. With ||, a true
            // first result would skip the second call.
            boolean changed = composer.changed(this.scope) | composer.changed(this.viewModel);
            Object rememberedValue = composer.rememberedValue();
            // Getting back the Empty sentinel means nothing has been remembered yet, as on the
            // first composition. A callback is then built even when neither input changed.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // Kind 0 makes LaunchActionCallback launch SheetExpandEffect when the button is
                // pressed.
                rememberedValue = new LaunchActionCallback(this.scope, this.viewModel, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
            composer.endReplaceGroup();
            // The icon content is the shared lambdaBackButton from LsStartScreenLambdas and is not
            // rebuilt here.
            InitiumIconButtonKt.InitiumIconButton(function0, null, false, null, (kotlin.jvm.functions.Function2) LsStartScreenLambdas.lambdaBackButton, composer, 24576, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
