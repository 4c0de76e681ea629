/*
 * A Compose restart lambda for a connected service list item. When Compose calls it again with a
 * composer, it replays ConnectedRoamingScreens.ConnectedServiceItem using the title, subtitle,
 * phone number, email, action callback, e_2 value and both boolean flags captured at construction,
 * so the item redraws with the same inputs.
 */
package app.roaming.connected;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ConnectedScreenLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String phoneNumber;
    public final String email;
    public final Function1 onAction;
    public final e_2 modifier;
    public final boolean showDivider;
    public final boolean enabled;

    public ConnectedScreenLambda(String title, String subtitle, String phoneNumber, String email, Function1 onAction, e_2 modifier, boolean showDivider, boolean enabled, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.onAction = onAction;
        this.modifier = modifier;
        this.showDivider = showDivider;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed on are derived from the fixed value 196609 through updateChangedFlags,
        // not from the incoming changed argument.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(196609);
        String title = this.title;
        String subtitle = this.subtitle;
        boolean showDivider = this.showDivider;
        boolean enabled = this.enabled;
        // Composer and flags go last here, after all item arguments, matching this callee's
        // parameter order.
        ConnectedRoamingScreens.ConnectedServiceItem(title, subtitle, this.phoneNumber, this.email, this.onAction, this.modifier, showDivider, enabled, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
