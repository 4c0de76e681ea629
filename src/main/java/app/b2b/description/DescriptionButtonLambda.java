/*
 * Builds the description screen's top app bar, the bar slot of the Scaffold in
 * DescriptionContentLambda. The title slot comes from DescriptionTextLambda, which reads the
 * shared state. The third argument comes from ScreenContentLambda, built with 4 and the actions
 * component. Both slots are remembered under fixed keys, so recompositions reuse the same
 * wrappers.
 */
package app.b2b.description;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.navbar.TopAppBarKt;

import app.di.ScreenContentLambda;

import valvono.di.DefaultB2BServiceDescriptionComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: B2BServiceDescriptionContent.kt */
public final class DescriptionButtonLambda implements Function2 {
    /**
     * The same MutableState the whole screen reads; it is passed on unchanged so the title shows
     * the current State value.
     */
    public final androidx.compose.runtime.MutableState state;
    public final DefaultB2BServiceDescriptionComponent actions;

    public DescriptionButtonLambda(androidx.compose.runtime.MutableState state, DefaultB2BServiceDescriptionComponent actions) {
        this.state = state;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Number)changedArg).intValue();
        // Skips the whole bar when the change bits report nothing new and the composer allows
        // skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {
            androidx.compose.runtime.MutableState state = this.state;
            DefaultB2BServiceDescriptionComponent actions = this.actions;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(378906336, intValue, -1, "my.beeline.hub.feature.subscription.ui.b2b.description.B2BServiceDescriptionContent.<anonymous>.<anonymous> (B2BServiceDescriptionContent.kt:72)");
            }
            // The key -1166105475 is the one DescriptionTextLambda traces with.
            // rememberComposableLambda keeps one wrapper per key across recompositions and
            // refreshes the block it holds, so a new state or actions reference reaches the slot
            // without rebuilding the bar.
            TopAppBarKt.InitiumTopAppBar((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1166105475, true, new DescriptionTextLambda(state), (Composer) composer, 54), null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(939968059, true, new ScreenContentLambda(4, actions), (Composer) composer, 54), null, 0L, 0L, 0.0f, (Composer) composer, 390, 122);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
