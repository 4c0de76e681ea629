package app.buynumber.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import Im.F_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that only forwards the expanded flag into the dropdown trailing element.
 */
public final class ExposedRegionsMenuContent implements Function2 {
    public final boolean expanded;

    public ExposedRegionsMenuContent(boolean z) {
        this.expanded = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skipped when inputs are unchanged and skipping is allowed.
        if ((intValue & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.buynumber.delivery.ExposedRegionsDropdownMenuBox.<anonymous>.<anonymous> (DeliveryScreen.kt:165)", 650516830, intValue, -1);
            }
            F_2.a.a(0, composer, null, null, this.expanded);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
