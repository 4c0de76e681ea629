/*
 * Composable body that renders ServiceItem with the stored click handler, state, modifier, enabled
 * flag and elevation. It passes along the composer it is given, with the stored last int as the
 * final argument.
 */
package subscription.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import purchase.ServiceState;

public final class ServiceItemContent implements Function2 {

    public final kotlin.jvm.functions.Function0 onClick;
    public final ServiceState state;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final long elevation;
    public final int flags;

    /**
     * The changed argument is accepted but not stored; only the last int is kept, in flags.
     */
    public ServiceItemContent(
            kotlin.jvm.functions.Function0 onClick,
            ServiceState state,
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            long elevation,
            int changed,
            int flags
    ) {
        this.onClick = onClick;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.elevation = elevation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        // The changed value is always RecomposeScopeImplKt.updateChangedFlags(385), no matter what value was given at construction.
        int i = RecomposeScopeImplKt.updateChangedFlags(385);
        // All stored values are passed unchanged on every call.
        long j = this.elevation;
        int i2 = this.flags;
        ServiceItemKt.ServiceItem(this.onClick, this.state, this.modifier, this.enabled, j, composer, i, i2);
        return Unit.INSTANCE;
    }
}
