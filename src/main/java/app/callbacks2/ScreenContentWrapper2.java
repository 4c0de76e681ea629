/*
 * A composable lambda that draws one of two screens depending on the mode. Mode 0 renders the user
 * register content, and any other mode renders the OTP content. Both paths cast the stored content
 * to the matching component type and pass the composer given at call time and the stored changed
 * flags with bit 0 set.
 */
package app.callbacks2;

import kotlin.Unit;
import app.coroutines.ComposeUtils;
import kotlin.jvm.functions.Function2;
import app.feature.otp.OtpComponentImpl;
import app.otp.OtpScreenKt;

import my.beeline.hub.identification.selfservice.register.UserDataRegisterScreenKt;

public final class ScreenContentWrapper2 implements Function2 {
    public final int mode;
    public final Object content;
    public final androidx.compose.ui.e_2 modifier;
    public final int changedFlags;

    /**
     * The changed flags come third and the mode last. Swapping them picks a different screen, and
     * the content cast then fails.
     */
    public ScreenContentWrapper2(Object obj, androidx.compose.ui.e_2 modifier2, int i, int i2) {
        this.mode = i2;
        this.content = obj;
        this.modifier = modifier2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        androidx.compose.runtime.h_2 composer = (androidx.compose.runtime.h_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                my.beeline.hub.identification.selfservice.register.UserRegisterComponentImpl component = (my.beeline.hub.identification.selfservice.register.UserRegisterComponentImpl) this.content;
                // The register path casts the modifier to e_2.a_2 before the call, so any other
                // modifier type throws here. The OTP path passes it without a cast.
                androidx.compose.ui.e_2.a_2 modifierCompanion = (androidx.compose.ui.e_2.a_2) this.modifier;
                int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                UserDataRegisterScreenKt.UserRegisterContent(component, modifierCompanion, composer, changed);
                return Unit.INSTANCE;

            default:
                OtpComponentImpl component2 = (OtpComponentImpl) this.content;
                int changed2 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                OtpScreenKt.OtpContent(component2, this.modifier, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
