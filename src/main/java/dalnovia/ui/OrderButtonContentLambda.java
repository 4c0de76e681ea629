/*
 * Composable body of the main screen's bottom bar. It reads the current localization from the
 * shared state, builds an order callback tied to the component, and passes both to mainBottomBar.
 * The callback lives in the composer's remembered slots, so it survives recompositions and is
 * rebuilt only when the component instance changes.
 */
package dalnovia.ui;

import adduser.BackClickReference;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OrderButtonContentLambda implements Function2 {
    public final MutableState state;
    public final DefaultQuareTecMainComponent component;

    public OrderButtonContentLambda(MutableState state, DefaultQuareTecMainComponent component) {
        this.state = state;
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(418551102, intValue, -1, "my.beeline.hub.feature.fixmoving.ui.QuareTecMainScreen.<anonymous> (QuareTecMainScreen.kt:56)");
            }
            // Reading the MutableState during composition subscribes this body, so a new state
            // value recomposes the bar with fresh text.
            QuareTecMainComponent.State.Localization localization = ((QuareTecMainComponent.State) this.state.getValue()).localization;
            // The replace group keeps the remembered callback at a stable slot position across
            // recompositions.
            composer.startReplaceGroup(5004770);
            DefaultQuareTecMainComponent defaultQuareTecMainComponent = this.component;
            boolean changed = composer.changed(defaultQuareTecMainComponent);
            Object rememberedValue = composer.rememberedValue();
            // Recreates the order callback only when the component changes
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // Built as a reference to the component's onOrder method, identified by its JVM
                // signature onOrder()V.
                rememberedValue = new BackClickReference(0, defaultQuareTecMainComponent, QuareTecMainComponent.class, "onOrder", "onOrder()V", 0, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            Bf.g_2 reference = (Bf.g_2) rememberedValue;
            composer.endReplaceGroup();
            // The null leaves mainBottomBar's third parameter unset.
            QuareTecScreenKt.mainBottomBar(localization, (kotlin.jvm.functions.Function0) reference, null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
