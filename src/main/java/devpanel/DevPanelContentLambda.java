package devpanel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import app.presentation.PresenterFactoryHolder;
import kotlin.Unit;
import app.di.function.Function2;

/**
 * Root content of DevPanelFragment. It renders whatever presenter deferredState holds, using the
 * plain Modifier.
 */
public final class DevPanelContentLambda implements Function2 {
    public final DevPanelFragment this$0;

    public DevPanelContentLambda(DevPanelFragment devPanelFragment) {
        this.this$0 = devPanelFragment;
    }

    @Override // app.di.function.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // deferredState is read on each run that is not skipped, not when the lambda is built.
        if ((intValue & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.devpanel.presentation.DevPanelFragment.onCreateView.<anonymous>.<anonymous> (DevPanelFragment.kt:26)", -1595965013, intValue, -1);
            }
            ((PresenterFactoryHolder) this.this$0.deferredState.getValue()).renderContent(Modifier.Companion.a, composer, 6);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
            return Unit.INSTANCE;
        }
        composer.F();
        return Unit.INSTANCE;
    }
}
