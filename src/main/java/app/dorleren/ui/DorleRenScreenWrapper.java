/*
 * Lays out the DorleRen screen as a modal bottom sheet host. It builds two composable lambdas: the
 * sheet content from DorleRenSheetContent with the scope, onBack and the state, and the screen
 * content from DorleRenContentSlot. It passes both, with the onBack sheet state, to
 * ModalBottomSheet. Both lambdas share the same MutableState and scope, so the sheet and the
 * screen body see one state.
 */
package app.dorleren.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.partners.otp.B2BRoamingDetailsComponent;
import app.popup.ModalSheetState;
import bottomsheet.ModalBottomSheetKt;

public final class DorleRenScreenWrapper implements kotlin.jvm.functions.Function2 {
    /**
     * Drives the modal sheet, and is also handed to the sheet content and, as onSuccess, to the
     * main content.
     */
    public final ModalSheetState onBack;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState state;
    public final DefaultDorleRenComponent viewModel;
    public final B2BRoamingDetailsComponent colors;
    public final ModalSheetState navigateAction;
    public final Modifier modifier;

    public DorleRenScreenWrapper(ModalSheetState onBack, ModalSheetState navigateAction, DefaultDorleRenComponent viewModel, kotlinx.coroutines.CoroutineScope scope, MutableState state, Modifier modifier, B2BRoamingDetailsComponent colors) {
        this.onBack = onBack;
        this.scope = scope;
        this.state = state;
        this.viewModel = viewModel;
        this.colors = colors;
        this.navigateAction = navigateAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the sheet layout only when the mask's low two bits are 2 and the composer may
        // skip.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(543043171, intValue, -1, "my.beeline.hub.feature.dorleren.ui.DorleRenScreenContent.<anonymous> (DorleRenScreenContent.kt:87)");
            }
            L0.b_2 sheetContent = L0.e_2.c(-76995072, composer, new DorleRenSheetContent(this.scope, this.onBack, this.state));
            // Arguments follow DorleRenContentSlot's constructor order: navigateAction first, then
            // onBack in the onSuccess position.
            L0.b_2 screenContent = L0.e_2.c(-1773739353, composer, new DorleRenContentSlot(this.navigateAction, this.onBack, this.viewModel, this.scope, this.state, this.modifier, this.colors));
            // onBack is the sheet state given here, so the sheet itself and the main content's
            // select handler act on the same state object.
            ModalBottomSheetKt.ModalBottomSheet(sheetContent, null, this.onBack, null, 0.0f, 0L, 0L, 0L, false, screenContent, composer, 805306886, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
