/*
 * Invokes one of four composable render calls with a stored receiver and argument when called with
 * a Composer and an Integer; the Integer is unboxed but not used. kind selects the call: 0 calls
 * SimplyOtpContent on an OtpComponentImpl, 1 calls PinKeyboard.IconPinButton, 2 calls
 * DefaultMNPComponent.renderContent, and any other value calls
 * B2BRoamingDetailsComponent.renderContent. The flags constructor argument is not stored; the
 * flags passed on come from B_2.t with a fixed 1 or 7.
 */
package app.otp;

import Tg.B_2;

import kotlin.Unit;

import my.beeline.hub.feature.mnp.root.DefaultMNPComponent;
import app.pin.keyboard.PinKeyboard;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.partners.otp.B2BRoamingDetailsComponent;

public final class ComposeCallDispatcher implements uf.p_2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ComposeCallDispatcher(Object receiver, int flags, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // receiver and argument must match the types cast in the chosen branch, or invoke throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Modifier.Companion modifierCompanion = (Modifier.Companion) this.argument;
                changed = B_2.t(1);
                SimplyOtpContentKt.SimplyOtpContent((OtpComponentImpl) this.receiver, modifierCompanion, composer, changed);
                return Unit.INSTANCE;
            case 1:
                uf.a_2 onClick = (uf.a_2) this.argument;
                changed = B_2.t(1);
                PinKeyboard.IconPinButton((e1.d_2) this.receiver, onClick, composer, changed);
                return Unit.INSTANCE;
            case 2:
                Modifier modifier = (Modifier) this.argument;
                changed = B_2.t(7);
                ((DefaultMNPComponent) this.receiver).renderContent(modifier, composer, changed);
                return Unit.INSTANCE;
            default:
                Modifier contentModifier = (Modifier) this.argument;
                changed = B_2.t(7);
                ((B2BRoamingDetailsComponent) this.receiver).renderContent(contentModifier, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
