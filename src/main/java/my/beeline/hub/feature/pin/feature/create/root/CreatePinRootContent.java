/*
 * Composable body for the create-PIN screen. When the pass is not skipped, it takes the
 * CreatePinRoot held by the activity's componentFactory and renders its Content filling the
 * available size. The activity is captured once at construction, and the root is fetched through
 * it again on every pass that runs.
 */
package my.beeline.hub.feature.pin.feature.create.root;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.pin.create.CreatePinRoot;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreatePinRootContent implements Function2 {
    public final CreatePinRootActivity activity;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two flag bits equal 2, meaning unchanged and not forced, and the
        // composer also permits skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(14860785, changed, -1, "my.beeline.hub.feature.pin.feature.create.root.CreatePinRootActivity.onCreate.<anonymous>.<anonymous> (CreatePinRootActivity.kt:45)");
            }
            ((CreatePinRoot) this.activity.componentFactory.getValue()).Content(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public CreatePinRootContent(CreatePinRootActivity createPinRootActivity) {
        this.activity = createPinRootActivity;
    }
}
