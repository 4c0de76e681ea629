/*
 * Composable lambda that renders the settings component held by a NewSettingsFragment. It reads
 * the component through the holder's component value on every composition where it draws, so it
 * always renders the current value. A tracing section surrounds the Render call.
 */
package settings.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import my.beeline.hub.feature.settings.api.components.SettingsComponent;

public final class SettingsComponentHolderLambda implements Function2 {
    public final NewSettingsFragment $holder;

    public SettingsComponentHolderLambda(NewSettingsFragment $holder) {
        this.$holder = $holder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        // Low two bits equal to 2 plus a skipping composer means nothing needs redrawing. For
        // example, changed 2 skips but changed 3 renders.
        if (((($changed & 3) == 2) && $composer.getSkipping())) {
            $composer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1978940018, $changed, -1, "my.beeline.hub.feature.settings.ui.settings.NewSettingsFragment.onCreateView.<anonymous>.<anonymous> (NewSettingsFragment.kt:32)");
            }
            ((SettingsComponent) this.$holder.component.getValue()).Render(Modifier.Companion, $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
