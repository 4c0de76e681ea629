/*
 * Re-runs PartnersOtpContentKt.OtpInput with the code, enabled flag, change callback and maximum
 * length captured at construction. The changed argument from the composer is only cast to Integer
 * and then ignored.
 */
package app.partners.otp;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OtpCodeLambda implements Function2 {
    public final int maxLength;
    public final String code;
    public final boolean enabled;
    public final Function1 onChange;
    /**
     * Kept from the caller; its only use is in invoke, where bit 1 is added before it is passed
     * on.
     */
    public final int flags;

    public OtpCodeLambda(String code, boolean enabled, Function1 onChange, int maxLength, int flags) {
        this.code = code;
        this.enabled = enabled;
        this.onChange = onChange;
        this.maxLength = maxLength;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // Bit 1 is forced on top of the stored flags so the input always recomposes; the caller's
        // own bits are kept, for example flags 6 gives androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7).
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        String code = this.code;
        boolean enabled = this.enabled;
        Function1 onChange = this.onChange;
        int maxLength = this.maxLength;
        // Arguments go in the same order the constructor received them, with the adjusted flags
        // after the composer.
        PartnersOtpContentKt.OtpInput(code, enabled, onChange, maxLength, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
