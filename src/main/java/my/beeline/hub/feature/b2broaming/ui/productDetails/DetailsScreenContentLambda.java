package my.beeline.hub.feature.b2broaming.ui.productDetails;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.f_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.popup.ModalSheetState;

import scaffold.ScaffoldKt;

/**
 * Root of the details screen: a scaffold sized to the modifier, with the top bar and the body each
 * given as keyed slots.
 */
public final class DetailsScreenContentLambda implements Function2 {
    public final DefaultB2BRoamingDetailsComponent $component;
    public final Modifier $modifier;
    public final ModalSheetState $params;
    public final h0_2 $state;
    public final CoroutineScope $wrapper;

    public DetailsScreenContentLambda(Modifier modifier, h0_2 state, DefaultB2BRoamingDetailsComponent component, CoroutineScope wrapper, ModalSheetState params) {
        this.$modifier = modifier;
        this.$state = state;
        this.$component = component;
        this.$wrapper = wrapper;
        this.$params = params;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        // The body is skipped when the inputs are unchanged and the composer can skip.
        if ((intValue & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.b2broaming.ui.productDetails.B2BRoamingDetailsScreenContent.<anonymous> (B2BRoamingDetailsScreenContent.kt:73)", -818823798, intValue, -1);
            }
            // Applies the caller's modifier first, then the fill factor 1.0, which makes the
            // scaffold take the full available size.
            Modifier sizedModifier = f_2.d(this.$modifier, 1.0f);
            h0_2 state = this.$state;
            DefaultB2BRoamingDetailsComponent component = this.$component;
            // The key -1562818801 is the same one DetailsScreenLambda reports, so both refer to
            // the same remembered group.
            L0.b_2 content = L0.e_2.c(-1562818801, composer, new DetailsScreenLambda(state, component));
            ModalSheetState modalSheetState = this.$params;
            CoroutineScope wrapper = this.$wrapper;
            // The body slot gets the component, the wrapper, the sheet state and the shared state,
            // so both slots read the same state holder.
            ScaffoldKt.Scaffold(sizedModifier, null, content, null, null, null, 0, 0L, 0L, L0.e_2.c(1616185985, composer, new RoamingDetailsScreenContentLambda(component, wrapper, modalSheetState, state)), composer, 384, 1018);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            // Skipped: the existing scaffold is kept.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
