/*
 * Content lambda for the recharge method dialog. It reads from the dialog whether taps are
 * enabled, builds three click actions bound to that dialog, and passes them all to
 * RechargeMethods. Each action sits in its own replace group, so recompositions reuse the stored
 * object until the dialog instance changes. The usual skip check runs first.
 */
package borrowmoney;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import accordion.ClickAction;

import app.lambdas.ActionLambda;

import app.ui2.RechargeDialogLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RechargeMethodDialogContent implements Function2 {
    public final RechargeMethodDialog dialog;

    public RechargeMethodDialogContent(RechargeMethodDialog dialog) {
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changedFlags = ((Number) changedObject).intValue();
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-253820883, changedFlags, -1, "my.beeline.hub.ui.borrowmoney.RechargeMethodDialog.onCreateView.<anonymous>.<anonymous> (RechargeMethodDialog.kt:66)");
            }
            RechargeMethodDialog rechargeMethodDialog = this.dialog;
            // Read on every run rather than remembered, so each recomposition passes the dialog's
            // current value.
            boolean tapEnabled = RechargeMethodDialog.isTapEnabled(rechargeMethodDialog);
            // The three groups open and close in the same order on each run. The composer matches
            // remembered values by position, so reordering or dropping one would hand a stored
            // action to the wrong parameter.
            composer.startReplaceGroup(5004770);
            boolean dialogChanged = composer.changed(rechargeMethodDialog);
            Object remembered = composer.rememberedValue();
            // marker returned by the composer when nothing has been remembered yet
            Object empty = Composer.Companion.getEmpty();
            // A new action is built when the dialog differs from the one seen last run, or when
            // nothing has been stored yet, as on the first composition. Otherwise the stored
            // instance is reused, which keeps the lambda identity stable for RechargeMethods.
            if (dialogChanged || remembered == empty) {
                remembered = new ActionLambda(10, rechargeMethodDialog);
                composer.updateRememberedValue(remembered);
            }
            Function0 firstAction = (Function0) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean dialogChanged2 = composer.changed(rechargeMethodDialog);
            Object remembered2 = composer.rememberedValue();
            if (dialogChanged2 || remembered2 == empty) {
                remembered2 = new ClickAction(4, rechargeMethodDialog);
                composer.updateRememberedValue(remembered2);
            }
            Function0 secondAction = (Function0) remembered2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean dialogChanged3 = composer.changed(rechargeMethodDialog);
            Object remembered3 = composer.rememberedValue();
            if (dialogChanged3 || remembered3 == empty) {
                remembered3 = new RechargeDialogLambda(6, rechargeMethodDialog);
                composer.updateRememberedValue(remembered3);
            }
            Function0 thirdAction = (Function0) remembered3;
            composer.endReplaceGroup();
            // The modifier and translator are passed as null, and the flags as 0.
            RechargeMethodDialogKt.RechargeMethods(tapEnabled, firstAction, secondAction, thirdAction, null, null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
