/*
 * Defers one of two composable calls, each taking three stored values plus a modifier. invoke
 * casts the fields and forwards them to either the address form or a free-service item, depending
 * on kind. Any kind other than 0 takes the service-item path.
 */
package app.callbacks7;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.features.DeliveryState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import velveria.detail.component.AdditionalFreeServiceBlock;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

// kind selects which composable invoke() calls
public final class ComposeLambda implements Function2 {
    public final int kind;
    /**
     * Untyped so one class can carry a DeliveryState for kind 0 or a String for the service-item
     * path; the cast happens only inside invoke.
     */
    public final Object field1;
    public final Object field2;
    public final Object field3;
    public final Modifier.Companion modifier;

    // kind=0: AddressComponents.addressForm(field1, field2, field3, modifier)
    // other kinds: AdditionalFreeServiceBlock.ServiceItem(field1, field2, field3, modifier)
    public ComposeLambda(final Object field1, final Object field2, final Object field3,
                         final Modifier.Companion modifier, final int i, final int k) {
        this.kind = k;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        // Built from the constant 1 regardless of changedParam, so both calls get the same flags
        // whatever the caller passes.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        switch (kind) {
            case 0:
                // For kind 0, field2 and field3 must be a Function1 and a Function2; otherwise all
                // three fields must be Strings. A mismatch throws at invoke time.
                AddressComponents.addressForm((DeliveryState) field1,
                        (Function1) field2, (Function2) field3, this.modifier, composer, $changed);
                break;
            default:
                AdditionalFreeServiceBlock.ServiceItem((String) field1,
                        (String) field2, (String) field3, this.modifier, composer, $changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
