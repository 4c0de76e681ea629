/*
 * Compose content for the counter-offer bottom sheet dialog. Unless the composer can skip this
 * group, it draws the dialog's CounterOfferViewModel content stretched over all available space.
 * The view model is fetched through the dialog's viewModel holder on every composition that is not
 * skipped. Trace events are emitted only while a trace is in progress.
 */
package my.beeline.hub.ui.dialog.implementation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import counteroffer.CounterOfferViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CounterOfferContent implements Function2 {
    public final CounterOfferBottomSheetDialog $dialog;

    public CounterOfferContent(CounterOfferBottomSheetDialog counterOfferBottomSheetDialog) {
        this.$dialog = counterOfferBottomSheetDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Low bits equal to 2 with a skipping composer mean nothing read here has changed, so the
        // else branch skips the group.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(954847078, i, -1, "my.beeline.hub.ui.dialog.implementation.CounterOfferBottomSheetDialog.onCreateView.<anonymous>.<anonymous> (CounterOfferBottomSheetDialog.kt:232)");
            }
            ((CounterOfferViewModel) this.$dialog.viewModel.getValue()).Content(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
