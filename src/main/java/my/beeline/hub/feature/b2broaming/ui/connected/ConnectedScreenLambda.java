package my.beeline.hub.feature.b2broaming.ui.connected;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.designsystem.navbar.TopAppBarKt;

import toolbar.NavigationIconLambda;

/**
 * Top app bar for the connected-roaming screen, built from a title slot and a navigation icon
 * bound to the component.
 */
public final class ConnectedScreenLambda implements Function2 {
    public final DefaultB2BConnectedRoamingServiceDetailsComponent $component;
    public final h0_2 $state;

    public ConnectedScreenLambda(h0_2 state, DefaultB2BConnectedRoamingServiceDetailsComponent component) {
        this.$state = state;
        this.$component = component;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        // Same skip rule as the other bodies: bits 2 plus a skippable composer means no work.
        if ((intValue & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.b2broaming.ui.connected.B2BConnectedRoamingServiceDetailsScreenContent.<anonymous> (B2BConnectedRoamingServiceDetailsScreenContent.kt:46)", -1992864779, intValue, -1);
            }
            // The keys passed with each lambda identify the remembered composable groups; the
            // title lambda's key must match the one it reports in its own trace call.
            TopAppBarKt.InitiumTopAppBar(L0.e_2.c(-994734920, composer, new ConnectedScreenContentLambda(this.$state)), null, L0.e_2.c(-1631289542, composer, new NavigationIconLambda(2, this.$component)), null, 0L, 0L, 0.0f, composer, 390, 122);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            // Reuses the existing bar when nothing changed.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
