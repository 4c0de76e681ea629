/*
 * Re-invokes one of two composables with arguments captured at construction, choosing the target
 * by variant; it is called with a Composer and an integer. Variant 0 redraws the start
 * identification screen with its component, element factory and modifier. Any other variant
 * redraws the services catalog bottom sheet content.
 */
package identification.start;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import identification.ElementFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import services.catalog.ui.ServicesCatalogBottomSheetContentKt;
import showcase.shop.component.ChatBotLauncher;

public final class ComposeContentWrapper implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * The argument order differs from the field order: the fourth argument is the changed mask and
     * the fifth chooses the variant.
     */
    public ComposeContentWrapper(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit is set before the runtime adjusts the flags. For example, a
                // stored mask of 6 becomes 6 | 1 = 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StartIdentificationScreenKt.StartIdentificationScreen((StartIdentificationComponentImpl) this.first, (ElementFactory) this.second, (Modifier) this.third, composer, flags, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The bottom sheet always gets the plain Modifier.Companion, because the three
                // captured values are used for the state and the two callbacks.
                Modifier.Companion modifierCompanion = Modifier.Companion;
                ServicesCatalogBottomSheetContentKt.ServicesCatalogBottomSheetContent((ChatBotLauncher.State) this.first, (Function1) this.second, (Function0) this.third, modifierCompanion, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
