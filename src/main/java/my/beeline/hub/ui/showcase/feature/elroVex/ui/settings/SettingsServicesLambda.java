/*
 * Supplies the Compose content for SettingsServicesActivity. Unless Compose reports it may skip,
 * it shows the catalog service selection screen for the activity's lazily created edit component,
 * with trace events around the call while tracing is on.
 */
package my.beeline.hub.ui.showcase.feature.elroVex.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import showcase.favorites.DefaultEditTopActionsComponent;

import elroVex.ui.settings.SettingsSelectServicesScreenKt;

import kotlin.jvm.functions.Function2;

public final class SettingsServicesLambda implements Function2 {
    public final SettingsServicesActivity activity;

    public SettingsServicesLambda(SettingsServicesActivity settingsServicesActivity) {
        this.activity = settingsServicesActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1516344486, changedFlags, -1, "my.beeline.hub.ui.showcase.feature.elroVex.ui.settings.SettingsServicesActivity.onCreate.<anonymous>.<anonymous> (SettingsServicesActivity.kt:53)");
        }
        // componentLazy returns the same component on every pass after the first. The screen gets
        // null for its second argument, and nothing is cached in the composition here.
        SettingsSelectServicesScreenKt.CatalogSelectServiceScreen((DefaultEditTopActionsComponent) this.activity.componentLazy.getValue(), null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
