/*
 * Re-runs PartnersOtpContentKt.OtpContentBody with eight values captured at construction: state,
 * enabled flag, timer, three callbacks, the hint function and the title. The changed argument is
 * only cast to Integer; the call gets a fixed flag value instead.
 */
package app.partners.otp;

import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.TimerComponent;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All fields are final, so every call draws the body with the same state snapshot and callbacks; a
 * new state needs a new instance.
 */
public final class OtpContentLambda implements Function2 {
    public final boolean enabled;
    public final String title;
    public final OtpComponent.State2 state;
    public final TimerComponent timer;
    public final Function0 onSubmit;
    public final Function0 onResend;
    public final Function0 onCancel;
    public final Function1 hint;

    /**
     * flags is accepted but not stored, and title is stored last even though it comes before
     * flags.
     */
    public OtpContentLambda(OtpComponent.State2 state, boolean enabled, TimerComponent timer, Function0 onSubmit, Function0 onResend, Function0 onCancel, Function1 hint, String title, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.timer = timer;
        this.onSubmit = onSubmit;
        this.onResend = onResend;
        this.onCancel = onCancel;
        this.hint = hint;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The incoming changed bits are ignored and replaced with androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), so the body is always
        // asked to recompose in full rather than skip.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        OtpComponent.State2 state = this.state;
        boolean enabled = this.enabled;
        TimerComponent timer = this.timer;
        Function0 onSubmit = this.onSubmit;
        Function0 onResend = this.onResend;
        Function0 onCancel = this.onCancel;
        Function1 hint = this.hint;
        String title = this.title;
        // The argument order matches the constructor order without flags, so the two must change
        // together.
        PartnersOtpContentKt.OtpContentBody(state, enabled, timer, onSubmit, onResend, onCancel, hint, title, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
