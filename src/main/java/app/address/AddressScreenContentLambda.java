/*
 * Top-bar body of the address screen. It renders InitiumTopAppBar with two slots: the item's text
 * through AddressItemLambda, and a back button through AddressSearchBarLambda kind 0 bound to the
 * view model. AddressScreenLambda builds it from the same item and view model and remembers it
 * under key -1940018990, which matches the trace key below.
 */
package app.address;

import my.beeline.hub.feature.torlanix.screen.address.component.AddressComponent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.navbar.TopAppBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressScreenContentLambda implements Function2 {


    public final AddressComponent.State2.AddressUiState item;
    public final AddressComponent viewModel;

    public AddressScreenContentLambda(final AddressComponent.State2.AddressUiState item, final AddressComponent viewModel) {
        super();
        this.item = item;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1940018990, changed, -1, "my.beeline.hub.feature.torlanix.screen.address.AddressScreen.<anonymous>.<anonymous> (AddressScreen.kt:100)");
            }
            // Both slot lambdas go through rememberComposableLambda, so the same lambda object is
            // reused across recompositions under its fixed key. Kind 0 selects the back-button
            // branch of AddressSearchBarLambda.
            TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(781032469, true, new AddressItemLambda(item), composer, 54), null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1464993175, true, new AddressSearchBarLambda(0, viewModel), composer, 54), null, 0L, 0L, 0F, composer, 6 + 384, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
