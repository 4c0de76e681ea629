/*
 * Wraps one of three two-argument composables as a Function2 over a Composer and a flags Integer.
 * kind selects RewardsLayout for 0, WeldeTecOrderDetails for 1 and ApartmentNumberComponent for
 * any other value, and firstArg and secondArg are cast to that composable's parameter types. Every
 * branch forwards the stored flags with bit 1 set and ignores the flags passed to invoke.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.torralin.ui.WeldeTecOrderDetailsContentKt;
import app.order.WeldeTecOrderDetails;
import app.rewards.RewardsContent;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.feature.torralin.WeldeTecOrderDetailsComponent;

import delivery.components.AddressComponents;
import deliveryaddress.DeliveryAddressContract;

public final class MultiContentWrapper implements Function2 {

    public final int kind;
    /**
     * RewardsContent, order-details state or delivery-address state, depending on kind.
     */
    public final Object firstArg;
    /**
     * A Function1 click handler for kind 0, a WeldeTecOrderDetails for kind 1 and a Function2 for
     * other kinds.
     */
    public final Object secondArg;
    public final Modifier modifier;
    public final int flags;

    /**
     * Parameter order differs from field order: flags and kind come first, then modifier, then the
     * two arguments.
     */
    public MultiContentWrapper(
            int flags,
            int kind,
            Modifier modifier,
            Object firstArg,
            Object secondArg
    ) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();

                // OR-ing 1 keeps the creator's bits and sets the lowest one: flags 4 gives 5, and
                // flags 5 stays 5.
                RewardsLayoutKt.RewardsLayout(
                        (RewardsContent) firstArg,
                        (Function1) secondArg,
                        modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );

                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();

                WeldeTecOrderDetailsContentKt.WeldeTecOrderDetails(
                        (WeldeTecOrderDetailsComponent.State2) firstArg,
                        (WeldeTecOrderDetails) secondArg,
                        modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );

                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();

                // Only the Modifier.Companion instance passes the modifier cast, so kinds 2 and
                // above require the default modifier.
                AddressComponents.ApartmentNumberComponent(
                        (DeliveryAddressContract.DeliveryAddressState) firstArg,
                        (Function2) secondArg,
                        (Modifier.Companion) modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1)
                );

                return Unit.INSTANCE;
            }
        }
    }
}
