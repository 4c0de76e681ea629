/*
 * Composable body for the product-details screen. It wraps a Scaffold sized to fill the whole
 * space given by the caller's modifier. One slot gets a remembered DetailsScreenLambda over the
 * state and component. The last slot gets a padding-receiving body that forwards the component,
 * coroutine scope, modal sheet state and MutableState to RoamingDetailsScreenContent. All five
 * values are captured at construction and passed down unchanged on every recomposition.
 */
package my.beeline.hub.feature.b2broaming.ui.productDetails;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.popup.ModalSheetState;

import scaffold.ScaffoldKt;

public final class DetailsScreenContentLambda implements Function2 {
    public final DefaultB2BRoamingDetailsComponent $component;
    public final Modifier $modifier;
    public final ModalSheetState $params;
    public final MutableState $state;
    public final CoroutineScope $wrapper;

    public DetailsScreenContentLambda(Modifier modifier, MutableState state, DefaultB2BRoamingDetailsComponent component, CoroutineScope wrapper, ModalSheetState params) {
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
        // Skipped when the low two bits of changed equal 2 and the composer is skipping; otherwise
        // the whole scaffold is emitted again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-818823798, intValue, -1, "my.beeline.hub.feature.b2broaming.ui.productDetails.B2BRoamingDetailsScreenContent.<anonymous> (B2BRoamingDetailsScreenContent.kt:73)");
            }
            // fillMaxSize with fraction 1.0 is applied on top of the caller's modifier, so the
            // scaffold takes the full available width and height.
            Modifier sizedModifier = SizeKt.fillMaxSize(this.$modifier, 1.0f);
            MutableState state = this.$state;
            DefaultB2BRoamingDetailsComponent component = this.$component;
            // Remembered under key -1562818801, which DetailsScreenLambda also uses for its trace
            // event. Recompositions update the same holder instead of creating a new group.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1562818801, true, new DetailsScreenLambda(state, component), composer, 54);
            ModalSheetState modalSheetState = this.$params;
            CoroutineScope wrapper = this.$wrapper;
            // The body lambda receives the Scaffold's padding, so RoamingDetailsScreenContent can
            // lay itself out inside it.
            ScaffoldKt.Scaffold(sizedModifier, null, (kotlin.jvm.functions.Function2) content, null, null, null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1616185985, true, (kotlin.jvm.functions.Function3<PaddingValues, Composer, Integer, Unit>) (padding, c, ch) -> {
                // ch & 14 keeps only bits 1 to 3 of the changed flags. For example, ch = 22
                // (binary 10110) passes on 6 (binary 110).
                RoamingDetailsScreenContentLambdaKt.RoamingDetailsScreenContent(padding, component, wrapper, modalSheetState, state, c, ch & 14);
                return Unit.INSTANCE;
            }, composer, 54), composer, 384, 1018);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
