/*
 * Compose content lambda that draws the activity's CityGeolocationComponent with a plain Modifier.
 * The component is read from screenContent.getValue() on each invocation. When a trace is in
 * progress, the draw is wrapped in trace events. When Compose reports the call as skippable,
 * skipToGroupEnd replaces the whole body.
 */
package my.beeline.hub.feature.geolocation.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import geolocation.CityGeolocationComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GeolocationContent implements Function2 {
    public final GeolocationActivity activity;

    public GeolocationContent(GeolocationActivity geolocationActivity) {
        this.activity = geolocationActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        // Skipping needs both conditions. For example, changed 2 gives 2 & 3 = 2, so if
        // getSkipping() is true the draw is replaced by skipToGroupEnd. Changed 1 gives 1 and
        // always draws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2085156018, changed, -1, "my.beeline.hub.feature.geolocation.presentation.GeolocationActivity.onCreate.<anonymous>.<anonymous> (GeolocationActivity.kt:25)");
            }
            ((CityGeolocationComponent) this.activity.screenContent.getValue()).renderContent(Modifier.Companion, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
