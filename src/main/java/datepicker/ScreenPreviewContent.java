/*
 * Supplies the content of two icon buttons as a Function2 that takes a Composer and change flags.
 * Both kinds follow the same shape: skip the group when the low two bits of the flags equal 2 and
 * the composer is skipping, and otherwise draw InitiumIconButton between trace markers. Kind 0
 * passes the stored Function0 straight to the button, while other kinds first build a remembered
 * click callback from the stored component.
 */
package datepicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.buttons.InitiumIconButtonKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetailsView;

import kotlin.jvm.functions.Function2;

/**
 * Kind 0 draws the picker close button from a Function0 in state; any other kind draws the back
 * button and needs state to be a ProductDetailsView.
 */
public final class ScreenPreviewContent implements Function2 {
    // Selects which icon button this lambda renders
    public final int kind;
    public final Object state;

    public ScreenPreviewContent(int i, Object obj) {
        this.kind = i;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1392320862, intValue, -1, "my.beeline.hub.designsystem.component.datepicker.InitiumDateRangePickerScreen.<anonymous>.<anonymous> (InitiunDateRangePickerScreen.kt:38)");
                    }
                    ComposableLambdaImpl pickerContentLambda = ComposableSingletons.pickerContentLambda;
                    // state is cast to Function0 on every run and passed as the click action, so
                    // kind 0 needs nothing remembered and the button gets the same function object
                    // each time.
                    InitiumIconButtonKt.InitiumIconButton((Function0) this.state, null, false, null, (Function2) pickerContentLambda, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        // Each break leaves the switch for the shared Unit return; the paths
                        // differ only in whether a trace section was closed or the group was
                        // skipped.
                        break;
                    }
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1409709393, intValue2, -1, "my.beeline.hub.feature.b2broaming.ui.productDetails.B2BRoamingDetailsScreenContent.<anonymous>.<anonymous>.<anonymous> (B2BRoamingDetailsScreenContent.kt:86)");
                    }
                    // The replace group wraps only the remember logic and is closed before the
                    // button is drawn, so group starts and ends stay balanced on both the rebuild
                    // and the reuse path.
                    composer2.startReplaceGroup(5004770);
                    ProductDetailsView state2 = (ProductDetailsView) this.state;
                    // The click adapter is rebuilt only when the component instance changes or
                    // nothing is remembered yet, so the button keeps a stable callback across
                    // recompositions.
                    boolean changed = composer2.changed(state2);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // Calls onBackClick on the component.
                        Function0<Unit> clickFunctionAdapter = () -> { state2.onBackClick(); return Unit.INSTANCE; };
                        composer2.updateRememberedValue(clickFunctionAdapter);
                        rememberedValue = clickFunctionAdapter;
                    }
                    // rememberedValue is either the adapter just created or the one kept from an
                    // earlier run for the same component.
                    Function0 actionRef = (Function0) rememberedValue;
                    composer2.endReplaceGroup();
                    // The icon comes from LambdaDetailsPreview in a different ComposableSingletons
                    // class, so this branch draws a different icon from kind 0.
                    InitiumIconButtonKt.InitiumIconButton(actionRef, null, false, null, (Function2) roaming2.ComposableSingletons.LambdaDetailsPreview, composer2, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
