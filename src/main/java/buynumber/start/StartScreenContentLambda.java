/*
 * Emits one of three pieces of composable content, selected by kind: a dispatching icon button for
 * the start screen, a back icon button for another main screen, or a themed date range picker.
 * Every branch follows the same pattern: it skips when the changed flags and composer allow it,
 * and otherwise wraps the body in optional trace events. The two button branches remember their
 * click action keyed on the stored component, so the same callback object is reused until the
 * component changes.
 */
package buynumber.start;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import references.ActionRef;

import designsystem.buttons.InitiumIconButtonKt;

import app.header.loadaccounts.AccountClickReference;

import app.ui.handlers.DispatchingAction;
import my.beeline.hub.feature.buynumber.start.DefaultComponent;

import dalnovia.ui.DefaultQuareTecMainComponent;
import dalnovia.ui.QuareTecMainComponent;
import dalnovia.ui.DalnoViaSingletons;

import app.designsystem.theme.Brand;
import app.designsystem.theme.Theme;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StartScreenContentLambda implements Function2 {
    public final int kind;
    public final Object component;

    /**
     * kind has to match the runtime type of component: 0 expects a DefaultComponent, 1 a
     * DefaultQuareTecMainComponent, and any other value a DateRangePickerFragment. A mismatch
     * fails with ClassCastException on invoke.
     */
    public StartScreenContentLambda(int kind, Object component) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // When the low two bits of changed equal 2 and the composer reports it may skip,
                // the flags show no change. The previous output is then kept by skipping to the
                // end of the group.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1026529844, changed, -1, "my.beeline.hub.feature.buynumber.start.StartScreen.<anonymous>.<anonymous> (StartScreen.kt:64)");
                    }
                    // This group wraps only the remember step and is closed before the button is
                    // called, which keeps the remembered slot at a stable position.
                    composer.startReplaceGroup(5004770);
                    DefaultComponent component = (DefaultComponent) this.component;
                    // changed(component) both compares the component with the one stored last time
                    // and records it, so a different component marks the callback dirty.
                    boolean dirty = composer.changed(component);
                    Object value = composer.rememberedValue();
                    // Composer.Companion.getEmpty is the marker for a slot that was never written.
                    // On first composition, or after the component changes, a new
                    // DispatchingAction with kind 2 is created and stored for later passes.
                    // Without this step, every recomposition would hand the button a new callback
                    // object.
                    if (dirty || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        value = new DispatchingAction(2, component);
                        composer.updateRememberedValue(value);
                    }
                    Function0 onClick = (Function0) value;
                    composer.endReplaceGroup();
                    // The mask 14, binary 1110, marks the second to fourth parameters as
                    // defaulted. Only the click action and the icon content are really supplied,
                    // and the content is StartScreenSingletons.emptyLambda, which draws the left
                    // arrow.
                    InitiumIconButtonKt.InitiumIconButton(onClick, null, false, null, (Function2) StartScreenSingletons.emptyLambda, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1575224838, changed, -1, "my.beeline.hub.feature.fixmoving.ui.QuareTecMainScreen.<anonymous>.<anonymous> (QuareTecMainScreen.kt:46)");
                    }
                    composer.startReplaceGroup(5004770);
                    DefaultQuareTecMainComponent component = (DefaultQuareTecMainComponent) this.component;
                    boolean dirty = composer.changed(component);
                    Object value = composer.rememberedValue();
                    if (dirty || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The back action is a function reference to onBack on the component. It
                        // is built once and reused in the same way as the start screen's action.
                        AccountClickReference onBack = new AccountClickReference(0, component, QuareTecMainComponent.class, "onBack", "onBack()V", 0, 1);
                        composer.updateRememberedValue(onBack);
                        value = onBack;
                    }
                    ActionRef actionRef = (ActionRef) value;
                    composer.endReplaceGroup();
                    // Same call shape and default mask as the start screen branch, with the back
                    // icon from DalnoViaSingletons as the content.
                    InitiumIconButtonKt.InitiumIconButton((Function0) actionRef, null, false, null, (Function2) DalnoViaSingletons.backIcon, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1527955137, changed, -1, "my.beeline.hub.ui.common.views.dateRangePicker.DateRangePickerFragment.initView.<anonymous> (DateRangePickerFragment.kt:49)");
                    }
                    // Wraps the picker content in the app theme with a fixed brand, and the mask 1
                    // leaves the first parameter defaulted. rememberComposableLambda keeps the
                    // same content lambda object across recompositions.
                    Theme.ProvideTheme(null, Brand.BEELINE, ComposableLambdaKt.rememberComposableLambda(-2051190424, true, new daterangepicker.DateRangePickerContent((daterangepicker.DateRangePickerFragment) component), composer, 54), composer, 432, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
