/*
 * Renders the services screen's back button: an icon button that calls the stored callback on
 * click and draws the shared back-arrow singleton as its content.
 */
package weldetec.services;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import designsystem.buttons.InitiumIconButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ServicesScreenContentLambda implements Function2 {
    public final Function0<Unit> $onBackClick;

    public ServicesScreenContentLambda(Function0<Unit> function0) {
        this.$onBackClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips to the group end when the changed mask's low bits equal 2 and skipping is allowed,
        // so the previous output is kept.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-400120884, changed, -1, "my.beeline.hub.ui.dashboard.presentation.weldetec.services.WeldeTecServicesScreen.<anonymous>.<anonymous> (WeldeTecServicesScreen.kt:54)");
            }
            ComposableLambda backIcon = WeldeTecServicesSingletons.backIcon;
            // The button receives the shared backIcon wrapper rather than a new lambda, so each
            // composition passes the same instance.
            InitiumIconButtonKt.InitiumIconButton(this.$onBackClick, null, false, null, (Function2) backIcon, composer, 24576, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
