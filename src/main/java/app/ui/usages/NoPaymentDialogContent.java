/*
 * Compose body for the no-payment dialog. It either skips when nothing changed, or reads the
 * dialog's localization and passes it, with the dialog's positive and negative handlers, to the
 * shared content composable. The handler references are cached in the composition, each in its own
 * replace group, so recomposing does not rebuild them unless the dialog changes.
 */
package app.ui.usages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NoPaymentDialogContent implements Function2 {

    public final NoPaymentDialog dialog;

    public NoPaymentDialogContent(NoPaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object composer, Object bitmask) {
        Composer composer1 = (Composer) composer;
        int changed = ((Number) bitmask).intValue();
        // Nothing changed and the composer allows skipping
        if ((changed & 3) == 2 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            // The trace is only started while tracing is active, and it is closed by the matching
            // check near the end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1220134477, changed, -1, "my.beeline.hub.ui.usages.sheet.NoPaymentDialog.onCreateView.<anonymous>.<anonymous> (NoPaymentDialog.kt:86)");
            }
            NoPaymentDialog dialog = this.dialog;
            // Read on every recomposition, so the content always gets the dialog's current
            // localization.
            NoPaymentDialog.Localization localization = (NoPaymentDialog.Localization) dialog.localization.getValue();
            composer1.startReplaceGroup(5004770);
            boolean positiveChanged = composer1.changed(dialog);
            Object positive = composer1.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The reference is rebuilt only when the dialog instance changed or nothing has been
            // stored yet (the empty sentinel); otherwise the remembered one is reused.
            if (positiveChanged || positive == empty) {
                OnPositiveRef positiveRef = new OnPositiveRef(0, dialog, NoPaymentDialog.class, "onPositive", "onPositive()V", 0);
                composer1.updateRememberedValue(positiveRef);
                positive = positiveRef;
            }
            composer1.endReplaceGroup();
            // A separate group gives the negative handler its own remembered slot, so it does not
            // overwrite the positive one.
            composer1.startReplaceGroup(5004770);
            boolean negativeChanged = composer1.changed(dialog);
            Object negative = composer1.rememberedValue();
            if (negativeChanged || negative == empty) {
                OnNegativeRef negativeRef = new OnNegativeRef(0, dialog, NoPaymentDialog.class, "onNegative", "onNegative()V", 0);
                composer1.updateRememberedValue(negativeRef);
                negative = negativeRef;
            }
            composer1.endReplaceGroup();
            // No modifier is passed (null), and the changed flags are 0.
            ContentKt.content(localization, (Function0) positive, (Function0) negative, null, composer1, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
