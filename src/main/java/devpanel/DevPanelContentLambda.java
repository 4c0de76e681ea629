/*
 * Composable body for the dev panel fragment's content. When Compose lets it skip, it does
 * nothing; otherwise it reads the value held in the fragment's deferredState and asks that value
 * to render with the empty Modifier.
 */
package devpanel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import app.presentation.PresenterFactoryHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DevPanelContentLambda implements Function2 {
    public final DevPanelFragment this$0;

    public DevPanelContentLambda(DevPanelFragment devPanelFragment) {
        this.this$0 = devPanelFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Skipping happens only when the low two bits of the flags equal 2 and the composer is
        // skipping.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1595965013, intValue, -1, "my.beeline.hub.feature.devpanel.presentation.DevPanelFragment.onCreateView.<anonymous>.<anonymous> (DevPanelFragment.kt:26)");
            }
            ((PresenterFactoryHolder) this.this$0.deferredState.getValue()).renderContent(Modifier.Companion, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
