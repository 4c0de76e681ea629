/*
 * Shows the privacy notice with the held localized texts and sends its link to the view model's
 * onPrivacyUrlClicked, this time through a BoundHeaderActionFunction. The function object is read
 * back from the composer and recreated only when the view model check reports a change or nothing
 * was stored before. Apart from the reference class and its final argument, the flow matches
 * PrivacyLinkContent.
 */
package my.beeline.hub.identification.selfservice.register;

import app.di.BoundHeaderActionFunction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PrivacyUrlContent implements kotlin.jvm.functions.Function2 {
    public final UserRegisterComponent.State.Localization purchase;
    public final UserRegisterComponentImpl viewModel;

    public PrivacyUrlContent(UserRegisterComponent.State.Localization localization, UserRegisterComponentImpl userRegisterComponentImpl) {
        this.purchase = localization;
        this.viewModel = userRegisterComponentImpl;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        Composer composer2 = composer;
        int intValue = ((Number) obj2).intValue();
        // Drawing is skipped only when the low two flag bits equal 2 and composer2.k() returns
        // true. Any other flag value, such as 0 or 3, runs the body.
        if ((intValue & 3) != 2 || !composer2.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.identification.selfservice.register.UserDataRegisterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UserDataRegisterScreen.kt:344)", 1770929682, intValue, -1);
            }
            composer2.N(5004770);
            UserRegisterComponentImpl viewModel = this.viewModel;
            boolean changed = composer2.A(viewModel);
            Object rememberedRef = composer2.y();
            if (changed || rememberedRef == Composer.Companion.a) {
                // PrivacyLinkContent builds a BackActionRef with 0 as its last argument; this
                // builds a BoundHeaderActionFunction with 1. Both target onPrivacyUrlClicked with
                // descriptor ()V on the same view model.
                rememberedRef = new BoundHeaderActionFunction(0, viewModel, UserRegisterComponent.class, "onPrivacyUrlClicked", "onPrivacyUrlClicked()V", 0, 1);
                composer2.r(rememberedRef);
            }
            final Bf.g_2 boundHeaderActionFunction = (Bf.g_2) rememberedRef;
            composer2.H();
            kotlin.jvm.functions.Function0 onPrivacyUrlClicked = (kotlin.jvm.functions.Function0) boundHeaderActionFunction;
            // PrivacyTextContainer gets the localized texts, null in its second slot, and the
            // bound function as its click callback.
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
