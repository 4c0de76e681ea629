/*
 * Composable body for the rating dialog. It takes the RatingDialogComponent from the dialog's
 * servicesLazy and passes it to RatingContent, together with a no-argument callback bound to the
 * dialog. The callback is kept in the composer's remembered slot inside a replace group, so later
 * passes reuse it instead of building a new one.
 */
package my.beeline.hub.feature.rating;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.rating2.RatingDialogComponent;
import feature.rating.ui.RatingContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.SwitchingActionLambda;

public final class RatingDialogContent implements Function2 {
    public final RatingDialog dialog;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object callback;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1000220161, changed, -1, "my.beeline.hub.feature.rating.RatingDialog.onCreateView.<anonymous>.<anonymous> (RatingDialog.kt:61)");
            }
            RatingDialogComponent component = (RatingDialogComponent) this.dialog.servicesLazy.getValue();
            composer.startReplaceGroup(5004770);
            // A new callback is built only on the first pass, when the slot is empty, or when the
            // dialog instance differs from the remembered one. Otherwise RatingContent keeps
            // receiving the same object.
            boolean instanceChanged = composer.changedInstance(this.dialog);
            Object remembered = composer.rememberedValue();
            if (instanceChanged || remembered == Composer.Companion.getEmpty()) {
                RatingDialog ratingDialog = this.dialog;
                callback = new SwitchingActionLambda(7, ratingDialog);
                composer.updateRememberedValue(callback);
            } else {
                callback = remembered;
            }
            Function0 function0 = (Function0) callback;
            composer.endReplaceGroup();
            // A changed mask of 0 leaves RatingContent to compare each argument itself.
            RatingContentKt.RatingContent(component, function0, null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public RatingDialogContent(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }
}
