/*
 * Supplies the body of that shared catalogue lambda: invoke reads the Composer and the change
 * flags, skips when Compose allows it, and otherwise only brackets an empty body with optional
 * trace events.
 */
package app.showcase.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ServicesCatalogLambda implements Function2 {
    public static final ServicesCatalogLambda INSTANCE = new ServicesCatalogLambda();

    public ServicesCatalogLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, changed 2 or 6 gives 2 after masking with 3 and permits a skip, while
        // changed 0 or 1 never skips.
        int changed = ((Number) obj2).intValue();
        // nothing changed and the composer may skip: jump to the group end
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The trace start and the trace end are each guarded, so nothing is recorded unless
        // tracing is on.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1525473184, changed, -1, "my.beeline.hub.ui.showcase.feature.catalog.ComposableSingletons$ServicesCatalogContentKt.lambda$-1525473184.<anonymous> (ServicesCatalogContent.kt:69)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
