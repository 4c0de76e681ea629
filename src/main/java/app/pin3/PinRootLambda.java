/*
 * Restart lambda shared by three composables. Compose calls it with a composer and a flag value,
 * and the stored case number picks which function to invoke again with the two captured arguments
 * and the saved change flags. The fields are typed Object because each case casts them to its own
 * parameter types.
 */
package app.pin3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import my.beeline.hub.ui.weldetec.telbera.component.BottomSheetComponentKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.pin.feature.change.root.DefaultChangePinRootComponent;
import subscription.screen.SubscriptionComponent;
import subscription.ui.FullScreenServiceScreen;

import java.util.List;

public final class PinRootLambda implements Function2 {
    public final int $$changed;
    public final Object $component;
    public final Object $modifier;
    public final int classId;

    /**
     * The argument order differs from the field order: the second parameter is the saved flags and
     * the last is the case number.
     */
    public PinRootLambda(Object obj, int i, Object obj2, int i2) {
        this.classId = i2;
        this.$component = obj;
        this.$modifier = obj2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Setting bit 0 forces the invoked function to run its body rather than skip.
                // updateChangedFlags adjusts the saved flags before they are reused.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChangePinRootContentKt.ChangePinRootContent((DefaultChangePinRootComponent) this.$component, (Modifier) this.$modifier, (Composer) obj, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // In this case the captured pair is a callback and a list, not a component and a
                // modifier.
                BottomSheetComponentKt.pricePlan((Function1) this.$component, (List) this.$modifier, (Composer) obj, changed2);
                return Unit.INSTANCE;
            // Every case number other than 0 and 1 ends up here.
            default:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FullScreenServiceScreen.FullScreenServiceContent((SubscriptionComponent) this.$component, (Modifier) this.$modifier, (Composer) obj, changed3);
                return Unit.INSTANCE;
        }
    }
}
