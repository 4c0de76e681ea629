/*
 * Composable content lambda that draws the toolbar of the QR recovery screen. It reads the current
 * State from the captured MutableState, takes the app bar title from its localization and passes a
 * back action bound to the component's onBackClicked.
 */
package app.feature.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import functionrefs.ActionRef;

import app.esim.ui.ToolbarComponentKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QrRecoveryLambda implements Function2 {
    public final QrRecoveryComponentImpl component;
    public final MutableState state;

    public QrRecoveryLambda(QrRecoveryComponentImpl component, MutableState state) {
        this.component = component;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int intValue = ((Number)object2).intValue();
        // When the low two bits of the changed mask equal 2 and the composer allows skipping,
        // nothing has changed, so the group is skipped and its last output is reused.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1272958843, intValue, -1, "my.beeline.hub.feature.esim.qr.QrRecoveryScreen.<anonymous> (QrRecoveryScreen.kt:43)");
            }
            // Reading the MutableState during composition makes this lambda recompose whenever a
            // new State is set.
            QrRecoveryComponent.State.Localization localization = ((QrRecoveryComponent.State)this.state.getValue()).localization;
            composer.startReplaceGroup(5004770);
            QrRecoveryComponentImpl component = this.component;
            // The back action is cached in the composition and rebuilt only when the component
            // differs from the last call or the slot is still empty, so ToolbarComponent gets the
            // same onBack instance across recompositions.
            boolean bl = composer.changed(component);
            Object e = composer.rememberedValue();
            if (bl || e == Composer.Companion.getEmpty()) {
                e = new AdaptedFunctionReference(0, component, QrRecoveryComponent.class, "onBackClicked", "onBackClicked()V", 0, 0);
                composer.updateRememberedValue(e);
            }
            ActionRef actionRef = (ActionRef)e;
            composer.endReplaceGroup();
            Function0 onBack = (Function0)actionRef;
            ToolbarComponentKt.ToolbarComponent(0, composer, null, localization.appBarTitle, onBack);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
