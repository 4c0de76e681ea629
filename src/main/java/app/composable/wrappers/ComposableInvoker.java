/*
 * Implements a two-argument Compose function object that renders one of four composables, chosen
 * by kind, from a target and an argument captured at construction. Each call casts the first
 * argument to the Composer, builds changed flags from a fixed constant, casts the captured objects
 * to the types its branch needs, and returns Unit. The changed flags come only from that constant,
 * not from the second invoke argument. If the captured objects don't match the types the chosen
 * branch expects, the cast fails with a ClassCastException.
 */
package app.composable.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import zenlalin.DefaultB2BZenlaLinComponent;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import geolocation.presentation.DefaultGeolocationComponent;
import invite.group.InviteGroupComponent;
import my.beeline.hub.ui.weldetec.solsarix.component.SolsaRixDetailsComponentKt;

public final class ComposableInvoker implements Function2 {

    /**
     * Branch selector: 0 shows the info sheet, 1 the offer description, 2 the ZenlaLin component,
     * and any other value the geolocation component.
     */
    public final int kind;
    /**
     * Receiver or first argument for the chosen composable; its runtime type must match the
     * branch, for example a String for kind 1.
     */
    public final Object target;
    public final Object argument;

    public ComposableInvoker(Object target, int randomId, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // kind selects which composable this lambda renders
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 pass 1 into updateChangedFlags, while kind 2 and the default pass
                // 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                final InviteGroupComponent component = (InviteGroupComponent) target;
                final Modifier.Companion modifier = (Modifier.Companion) argument;
                SebInfoSheetKt.SebInfoSheet(component, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                final String legalName = (String) target;
                final String infoText = (String) argument;
                SolsaRixDetailsComponentKt.OfferDescriptionInfo(legalName, infoText, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                final Modifier modifier = (Modifier) argument;
                ((DefaultB2BZenlaLinComponent) target).renderContent(modifier, composer, changed);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here, so an out-of-range kind still renders the
            // geolocation component.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                final Modifier modifier = (Modifier) argument;
                ((DefaultGeolocationComponent) target).renderContent(modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
