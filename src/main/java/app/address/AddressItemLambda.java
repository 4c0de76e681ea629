/*
 * Composable body that draws the address item's text with default Text styling.
 * AddressScreenContentLambda wraps it with rememberComposableLambda under key 781032469, the same
 * key this body's trace event uses, and passes it as the first argument of the top app bar.
 */
package app.address;

import address.AddressComponent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.text.TextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressItemLambda implements Function2 {

    public final AddressComponent.State2.AddressUiState item;

    public AddressItemLambda(AddressComponent.State2.AddressUiState item) {
        super();
        this.item = item;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int changed = ((Number) changedArg).intValue();
        // When the caller reports unchanged inputs and the composer is skipping, the whole body is
        // skipped and nothing is redrawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(781032469, changed, -1, "my.beeline.hub.feature.torlanix.screen.address.AddressScreen.<anonymous>.<anonymous>.<anonymous> (AddressScreen.kt:101)");
            }
            TextKt.Text(item.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
