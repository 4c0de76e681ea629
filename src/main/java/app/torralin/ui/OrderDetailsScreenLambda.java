/*
 * Builds the order details screen. It wraps three composable pieces in remembered lambdas, hands
 * them to Scaffold, and then starts an effect keyed on the snackbar message.
 * OrderDetailsContentLambda draws the top bar, OrderDetailsSlotContent gets the bottom sheet slot,
 * and OrderDetailsBody gets the state and the action callback. The back callback goes through
 * rememberUpdatedState, so the effect object kept across recompositions still reads the latest
 * onBack. The composer calls must happen in the same order on every pass, because each remember
 * and group depends on slot position.
 */
package app.torralin.ui;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.L_2;
import app.compose.lambdas.BottomSheetSlot;
import app.popup.ModalSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.torralin.WeldeTecOrderDetailsComponent;
import scaffold.ScaffoldKt;

import java.util.Locale;

public final class OrderDetailsScreenLambda implements Function2 {
    public final Function0<Unit> onBack;
    public final WeldeTecOrderDetailsComponent.State2 state;
    public final Locale locale;
    public final Function0<Unit> onRetry;
    public final CoroutineScope viewState;
    public final ModalSheetState dataSource;
    public final BottomSheetSlot router;
    public final Function0<Unit> onAction;

    public OrderDetailsScreenLambda(Function0<Unit> onBack1, WeldeTecOrderDetailsComponent.State2 state1, Locale locale1, Function0<Unit> onRetry1, CoroutineScope viewState1, ModalSheetState dataSource1, BottomSheetSlot router1, Function0<Unit> onAction1) {
        this.onBack = onBack1;
        this.state = state1;
        this.locale = locale1;
        this.onRetry = onRetry1;
        this.viewState = viewState1;
        this.dataSource = dataSource1;
        this.router = router1;
        this.onAction = onAction1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // This is the same skip rule as in the other lambda bodies: low bits equal to 2 together
        // with a skipping composer mean nothing is redrawn.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1299653926, intValue, -1, "my.beeline.hub.feature.torralin.presentation.WeldeTecOrderDetailsContent.<anonymous> (WeldeTecOrderDetailsContent.kt:90)");
            }
            Locale locale1 = this.locale;
            ModalSheetState dataSource1 = this.dataSource;
            WeldeTecOrderDetailsComponent.State2 state1 = this.state;
            Function0<Unit> onRetry1 = this.onRetry;
            CoroutineScope viewState1 = this.viewState;
            // The key -218564629 matches the one OrderDetailsContentLambda uses for its trace
            // event. onRetry is passed in the position that lambda names onClose.
            androidx.compose.runtime.internal.ComposableLambdaImpl content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-218564629, true, new OrderDetailsContentLambda(state1, locale1, onRetry1, viewState1, dataSource1), composer, 54);
            BottomSheetSlot router1 = this.router;
            // The 0 passed to OrderDetailsSlotContent is handed over as is, alongside the sheet
            // slot.
            androidx.compose.runtime.internal.ComposableLambdaImpl bottomBar = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(500643551, true, new OrderDetailsSlotContent(0, router1), composer, 54);
            Function0<Unit> onAction1 = this.onAction;
            androidx.compose.runtime.internal.ComposableLambdaImpl body = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-949573667, true, new OrderDetailsBody(state1, onAction1), composer, 54);
            // The top bar lambda goes in the third argument, the sheet slot lambda in the fifth
            // and the body lambda in the tenth. The remaining positions are null or zero.
            ScaffoldKt.Scaffold(null, null, (kotlin.jvm.functions.Function2) content, null, (kotlin.jvm.functions.Function3) bottomBar, null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) body, composer, 24960, 1003);
            // Returns a State whose value is replaced with the current onBack on each
            // recomposition, so a long-lived effect never calls a callback from an older pass.
            androidx.compose.runtime.MutableState dpState = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(this.onBack, composer, 0);
            String str = this.state.snackbarMessage;
            composer.startReplaceGroup(-1746271574);
            // changedInstance compares by identity. The effect object is therefore rebuilt only
            // when the state or the updated-state holder is a different object, and otherwise the
            // stored one is reused.
            boolean z = composer.changedInstance(this.state) | composer.changedInstance(dpState);
            Object value = composer.rememberedValue();
            if (z || value == Composer.Companion.getEmpty()) {
                value = new OrderDetailsCommentEffect(this.state, router1, dpState, null);
                composer.updateRememberedValue(value);
            }
            Function2 effect = (Function2) value;
            composer.endReplaceGroup();
            // The snackbar message and the remembered effect are passed to L_2.f with flags 0.
            L_2.f(str, effect, composer, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
