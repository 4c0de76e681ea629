/*
 * Defers one of three composable calls, chosen by kind, each taking three stored values. invoke
 * casts the fields to the chosen composable's parameter types and passes the composer plus changed
 * flags derived from those captured at construction. Kind 0 renders the apartment-number field,
 * kind 1 the verification screen, and every other kind the order-dates block.
 */
package app.callbacks7;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.features.DeliveryState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.features.ls_router.ui.ObteTecViewModel;

import obtetec.screens.StartVerificationScreenKt;

import obbefen.ui.ObbeFenContentKt;

import my.beeline.hub.feature.elmetix.ObbeFenComponent;
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ComposeLambdaWithKind implements Function2 {
    public final int kind;
    public final Object field1;
    public final Object field2;
    public final Object field3;
    /**
     * Captured changed flags. Each branch ORs in bit 0 before passing them through
     * updateChangedFlags; for example, flags 6 becomes 7 and flags 1 stays 1.
     */
    public final int flags;

    // kind=0: AddressComponents.apartmentNumberField
    // kind=1: StartVerificationScreen
    // other kinds: WeldeTecOrderDates
    public ComposeLambdaWithKind(final Object field1, final Object field2, final Object field3, final int i, final int k) {
        this.kind = k;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        // changedParam is not consulted: the flags come only from the stored value, so repeated
        // invocations pass identical flags.
        switch (kind) {
            case 0: {
                final int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AddressComponents.apartmentNumberField((DeliveryState) field1,
                        (Function2) field2, (Modifier.Companion) field3, composer, $changed);
                break;
            }
            case 1: {
                final int $changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Kind 1 treats field3 as a Function1 callback, whereas kind 0 and the default
                // treat it as a modifier. The field order therefore depends on which constructor
                // call built the instance.
                StartVerificationScreenKt.StartVerificationScreen((ObteTecViewModel.ObteTecState) field1,
                        (Function0) field2, (Function1) field3, composer, $changed2);
                break;
            }
            // Any kind other than 0 and 1 lands here, so field2 must be the order-dates
            // localization.
            default: {
                final int $changed3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ObbeFenContentKt.WeldeTecOrderDates((WeldeTecOrder) field1,
                        (ObbeFenComponent.State2.Localization) field2,
                        (Modifier) field3, composer, $changed3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
