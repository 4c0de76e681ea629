/*
 * Builds the skeleton of the address-selection screen. Inside composition it remembers three
 * composable lambdas: a top bar, a bottom create-order button and the main content. It hands them
 * to Scaffold as its slots. The shared MutableState, the controller, the coroutine scope and the
 * modal sheet state pass down unchanged, so every slot reads the same state and drives the same
 * controller.
 */
package addressselection;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import scaffold.ScaffoldKt;
import app.popup.ModalSheetState;

public final class AddressSelectionBodyLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Screen state holder shared by every slot; each slot reads its value during composition.
     */
    public final MutableState state;
    public final AddressSelectionController controller;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Given only to the content lambda, together with the scope.
     */
    public final ModalSheetState sheetState;

    public AddressSelectionBodyLambda(MutableState state, AddressSelectionController controller, kotlinx.coroutines.CoroutineScope scope, ModalSheetState sheetState) {
        this.state = state;
        this.controller = controller;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The whole scaffold is skipped only when the mask's low two bits are 2 and the composer
        // reports it may skip.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1538407604, intValue, -1, "my.beeline.hub.feature.fixmoving.addressselection.AddressSelectionContent.<anonymous> (AddressSelectionContent.kt:65)");
            }
            MutableState state = this.state;
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            // rememberComposableLambda keeps one lambda instance per key across recompositions
            // while swapping in the new block. Scaffold therefore receives stable slot objects and
            // need not recompose them just because this body ran again.
            ComposableLambdaImpl topBar = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(-1224866673, true, new AddressSelectionTopBar(state, this.controller), composer, 54);
            ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(-779329362, true, new AddressStreetSearchField(state, this.controller), composer, 54);
            ComposableLambdaImpl composableLambda2 = (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(-245012771, true, new AddressSelectionContentLambda(state, this.controller, scope, this.sheetState), composer, 54);
            // The top bar and button lambdas fill the two-argument slots. The content lambda is
            // cast to Function3 because that Scaffold slot takes one extra argument.
            ScaffoldKt.Scaffold(null, null, (kotlin.jvm.functions.Function2) topBar, (kotlin.jvm.functions.Function2) composableLambda, null, null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) composableLambda2, composer, 3456, 1011);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            obj3 = kotlin.Unit.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            obj3 = kotlin.Unit.INSTANCE;
        }
        return obj3;
    }
}
