/*
 * Supplies the composable body of the alarm dialog. It collects the dialog component's state flow
 * as Compose state and remembers a SwitchAction built with 3 and the dialog. It then passes the
 * dialog's event, that action and the current state value to the alarm screen. The whole body is
 * skipped when the changed flags and the composer allow it.
 */
package app.talrovo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.paymentstatus.SwitchAction;

import briretec.talrovo.TalroVoComponent;

import kotlin.Unit;

import viewmodel.ComposeViewModelProvider;

public final class TalroVoAlarmDialogContent implements Function2 {
    /**
     * Source of the component whose state is collected and of the event shown, and the key that
     * decides when the remembered action is rebuilt.
     */
    public final TalroVoAlarmDialog dialog;

    public TalroVoAlarmDialogContent(TalroVoAlarmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // The body is skipped with skipToGroupEnd only when the low two bits of the changed flags
        // equal 2 and the composer is skipping. Any other flag value composes the body.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-512650427, i, -1, "my.beeline.hub.ui.showcase.feature.talroVo.TalroVoAlarmDialog.onCreateView.<anonymous>.<anonymous> (TalroVoAlarmDialog.kt:41)");
            }
            State state = ComposeViewModelProvider.collectAsState(this.dialog.component.getState(), composer);
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changedInstance(this.dialog);
            Object rememberedValue = composer.rememberedValue();
            // The action is rebuilt only when the dialog instance changed or nothing has been
            // remembered yet, so the screen receives the same Function0 across recompositions.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SwitchAction(3, this.dialog);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // Reading state.getValue() here makes each new emission recompose this body. Null is
            // passed as the fourth argument and 0 as the flags.
            TalroVoAlarmScreenKt.talroVoAlarmScreen(this.dialog.event, function0, (TalroVoComponent.State) state.getValue(), null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
