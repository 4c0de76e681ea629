/*
 * Composable body for the change-PIN screen. When the pass is not skipped, it reads the
 * ChangePinComponent held by the activity's componentHolder and renders that component's Content,
 * stretched to fill the available size. The activity is fixed at construction, and the component
 * is fetched through it on every pass that is not skipped.
 */
package my.beeline.hub.feature.pin.feature.change.root;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.changepin.ChangePinComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangePinRootContent implements Function2 {
    public final ChangePinRootActivity activity;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The low two flag bits equal 2 only when nothing changed and recomposition is not forced.
        // Only that case may skip, and only if the composer allows skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1565483813, changed, -1, "my.beeline.hub.feature.pin.feature.change.root.ChangePinRootActivity.onCreate.<anonymous>.<anonymous> (ChangePinRootActivity.kt:37)");
            }
            ChangePinComponent component = (ChangePinComponent) this.activity.componentHolder.getValue();
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            component.Content(modifier, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ChangePinRootContent(ChangePinRootActivity changePinRootActivity) {
        this.activity = changePinRootActivity;
    }
}
