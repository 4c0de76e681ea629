/*
 * Draws the contacts screen's top app bar. invoke builds two remembered composable slots, both
 * from the same view model, and passes them to TopAppBarKt.InitiumTopAppBar as its first and third
 * arguments. The other arguments are nulls and zeros.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.contract.NumberCatalogContract;

import buynumber.result.DynamicElementContentLambda;

import app.ui.topup.SheetContentLambda;

import app.designsystem.navbar.TopAppBarKt;

public final class ContactsScreenContent implements Function2 {
    public final NumberCatalogContract viewModel;

    public ContactsScreenContent(NumberCatalogContract viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        // For example, changed 6 gives 6 & 3 = 2 and may skip, while changed 3 gives 3 and always
        // redraws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a trace is active, and each start here is closed by the
            // matching end call below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1230734253, changed, -1, "my.beeline.hub.feature.contact.ui.screen.ContactsScreen.<anonymous> (ContactsScreen.kt:99)");
            }
            NumberCatalogContract catalogContract = this.viewModel;
            // rememberComposableLambda keeps one lambda object per key in this composition. The
            // app bar therefore receives the same slot objects across recompositions, while their
            // bodies use the current view model.
            androidx.compose.runtime.internal.ComposableLambda firstSlot = ComposableLambdaKt.rememberComposableLambda(-1410435254, true, new DynamicElementContentLambda(2, catalogContract), composer, 54);
            TopAppBarKt.InitiumTopAppBar((Function2) firstSlot, null, (Function2) ComposableLambdaKt.rememberComposableLambda(113327368, true, new SheetContentLambda(1, catalogContract), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
