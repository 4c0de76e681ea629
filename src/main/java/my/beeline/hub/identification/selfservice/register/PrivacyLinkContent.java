/*
 * Shows the privacy notice text with the held localized strings and sends its link click to
 * onPrivacyUrlClicked on the given view model. The click target is a BackActionRef bound to that
 * view model. It is read back from the composer and rebuilt only when the view model check reports
 * a change, so PrivacyTextContainer receives the same callback across runs.
 */
package my.beeline.hub.identification.selfservice.register;

import app.callbacks2.BackActionRef;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PrivacyLinkContent implements kotlin.jvm.functions.Function2 {
    public final UserRegisterComponent.State.Localization purchase;
    public final UserRegisterComponentImpl viewModel;

    public PrivacyLinkContent(UserRegisterComponent.State.Localization localization, UserRegisterComponentImpl userRegisterComponentImpl) {
        this.purchase = localization;
        this.viewModel = userRegisterComponentImpl;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        Composer composer2 = composer;
        int intValue = ((Number) obj2).intValue();
        // The body draws unless the low two flag bits equal 2 and composer2.k() is true. In that
        // case only composer.F() runs and nothing new is drawn.
        if ((intValue & 3) != 2 || !composer2.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.identification.selfservice.register.UserDataRegisterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UserDataRegisterScreen.kt:291)", -1095592374, intValue, -1);
            }
            composer2.N(5004770);
            UserRegisterComponentImpl viewModel = this.viewModel;
            boolean changed = composer2.A(viewModel);
            Object rememberedRef = composer2.y();
            if (changed || rememberedRef == Composer.Companion.a) {
                // The reference names its owner type UserRegisterComponent, the method
                // onPrivacyUrlClicked and the descriptor ()V, which means a call on viewModel with
                // no arguments and no return value.
                rememberedRef = new BackActionRef(0, viewModel, UserRegisterComponent.class, "onPrivacyUrlClicked", "onPrivacyUrlClicked()V", 0, 0);
                composer2.r(rememberedRef);
            }
            final Bf.g_2 backActionRef = (Bf.g_2) rememberedRef;
            composer2.H();
            // The stored reference is handed on as a Function0, which gives PrivacyTextContainer a
            // callback with no arguments.
            kotlin.jvm.functions.Function0 onPrivacyUrlClicked = (kotlin.jvm.functions.Function0) backActionRef;
            UserDataRegisterScreenKt.PrivacyTextContainer(this.purchase, null, onPrivacyUrlClicked, composer, 0);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return kotlin.Unit.INSTANCE;
    }
}
