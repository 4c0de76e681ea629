/*
 * Composable body of a dropdown popup. It builds a modifier from three parts: a remembered
 * semantics block, a remembered position callback bound to the PopupLayout, and an alpha that
 * depends on whether the popup's position can be calculated. It then renders the composable held
 * in state through ComposeContentLambda kind 0 inside simpleStack.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.AppendedSemanticsElement;
import app.di5.ModuleInitializer2;
import app.ui.actions.ActionHandler;
import app.util.CompatUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PopupContentLambda implements Function2 {
    public final PopupLayout popup;
    public final h0_2 state;

    public PopupContentLambda(PopupLayout popup, h0_2 state) {
        this.popup = popup;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1835957093, changed, -1, "my.beeline.hub.designsystem.component.dropdown.ExposedDropdownMenuPopup.<anonymous>.<anonymous>.<anonymous> (DropdownMenuItem.kt:299)");
            }
            composer.startReplaceGroup(1849434622);
            Object value = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The semantics block captures nothing, so it is created once for this slot and never
            // rebuilt.
            if (value == empty) {
                value = new ModuleInitializer2(4);
                composer.updateRememberedValue(value);
            }
            Function1 semanticsBlock = (Function1) value;
            composer.endReplaceGroup();
            AppendedSemanticsElement element = new AppendedSemanticsElement(semanticsBlock, false);
            composer.startReplaceGroup(5004770);
            PopupLayout popup = this.popup;
            boolean popupChanged = composer.changedInstance(popup);
            Object value2 = composer.rememberedValue();
            // The position callback captures the popup, so a new one is made whenever the popup
            // instance changes, which keeps it from acting on a stale view.
            if (popupChanged || value2 == empty) {
                value2 = new ActionHandler(1, popup);
                composer.updateRememberedValue(value2);
            }
            Function1 positionCallback = (Function1) value2;
            composer.endReplaceGroup();

            Modifier positioned = androidx.compose.ui.layout.d_2.a(element, positionCallback);
            // Alpha is 0 until getCanCalculatePosition returns true and 1 afterwards; the flag is
            // read again each time this body runs.
            float alpha = popup.getCanCalculatePosition() ? 1f : 0f;
            Modifier modifier = CompatUtils.CompatHelper.withAlpha(positioned, alpha);
            h0_2 state = this.state;
            // Key 785783429 matches the trace key in the kind 0 branch of ComposeContentLambda.
            L0.b_2 content = L0.e_2.c(785783429, composer, new ComposeContentLambda(0, state));
            DropdownMenuKt.simpleStack(modifier, content, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
