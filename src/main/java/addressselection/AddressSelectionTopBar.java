/*
 * Composes the app top bar for address selection. It remembers two slot lambdas. One is the title
 * from AddressSelectionTitleSlot, bound to the shared MutableState. The other is an
 * IndexedComposableLambda built with variant 1 and the controller. Both go to InitiumTopAppBar as
 * its first and third arguments.
 */
package addressselection;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.designsystem.navbar.TopAppBarKt;
import common.IndexedComposableLambda;

public final class AddressSelectionTopBar implements kotlin.jvm.functions.Function2 {
    /**
     * Passed through to the title slot only; this class never reads it.
     */
    public final MutableState state;
    /**
     * Passed only to the IndexedComposableLambda slot.
     */
    public final AddressSelectionController controller;

    public AddressSelectionTopBar(MutableState state, AddressSelectionController controller) {
        this.state = state;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1224866673, intValue, -1, "my.beeline.hub.feature.fixmoving.addressselection.AddressSelectionContent.<anonymous>.<anonymous> (AddressSelectionContent.kt:67)");
            }
            // Each lambda is remembered under a fixed key, so the same instances are reused across
            // recompositions of this bar while the call site stays in place.
            TopAppBarKt.InitiumTopAppBar(ComposableLambdaKt.rememberComposableLambda(1568027308, true, new AddressSelectionTitleSlot(this.state), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(-324657302, true, new IndexedComposableLambda(1, this.controller), composer, 54), null, 0L, 0L, 0.0f, composer, 390, 122);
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
