package my.beeline.hub.feature.b2broaming.ui.productDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;

import datepicker.ScreenPreviewContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.designsystem.navbar.TopAppBarKt;

/**
 * Top bar slot of the details scaffold; the bar is only drawn when the state says it is visible.
 */
public final class DetailsScreenLambda implements Function2 {
    public final DefaultB2BRoamingDetailsComponent $component;
    public final h0_2 $state;

    public DetailsScreenLambda(h0_2 state, DefaultB2BRoamingDetailsComponent component) {
        this.$state = state;
        this.$component = component;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        // Usual skip check on the change bits and the composer.
        if ((intValue & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.b2broaming.ui.productDetails.B2BRoamingDetailsScreenContent.<anonymous>.<anonymous> (B2BRoamingDetailsScreenContent.kt:76)", -1562818801, intValue, -1);
            }
            // When the flag is false, nothing is emitted, so the scaffold's top area stays empty.
            if (((ProductDetailsView.ProductDetailsState) this.$state.getValue()).isAppBarVisible) {
                // The key -761692627 must match the one DetailsContentLambda reports in its trace
                // call; the navigation icon is bound to the component.
                TopAppBarKt.InitiumTopAppBar(L0.e_2.c(-761692627, composer, new DetailsContentLambda(this.$state)), null, L0.e_2.c(-1409709393, composer, new ScreenPreviewContent(1, this.$component)), null, 0L, 0L, 0.0f, composer, 390, 122);
            }
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            // Keeps the previous top bar output.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
