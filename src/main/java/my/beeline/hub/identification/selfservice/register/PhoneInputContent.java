/*
 * Draws a full-width confirm button for the phone entry step, built from the localized texts, the
 * phone text state and a value-change callback. Each time it runs, it reads the current phone
 * value to set the button's enabled flag. It also passes a ValueSubmitAction over the callback and
 * the state as the click handler. That action is read back from the composer and rebuilt only when
 * its inputs change.
 */
package my.beeline.hub.identification.selfservice.register;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.l1_2;
import androidx.compose.ui.Modifier;
import callbacks.ValueSubmitAction;
import my.beeline.hub.designsystem.component.buttons.standard.StandardButtonKt;

public final class PhoneInputContent implements kotlin.jvm.functions.Function2 {
    public final UserRegisterComponent.State.Localization purchase;
    public final MutableState<String> phoneState;
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onValueChange;

    public PhoneInputContent(UserRegisterComponent.State.Localization purchase, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onValueChange, MutableState<String> state2) {
        this.purchase = purchase;
        this.onValueChange = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onValueChange;
        this.phoneState = state2;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        Composer composer2 = composer;
        final int intValue = ((Number) obj2).intValue();
        // The body is passed over only when the low two flag bits equal 2 and composer2.k() also
        // returns true. For example, flags 2 or 6 (6 & 3 = 2) may skip, while flags 0, 1 or 3
        // always draw the button.
        if ((intValue & 3) == 2 && composer2.k()) {
            composer2.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.identification.selfservice.register.SimplifiedPurchaseContent.<anonymous>.<anonymous> (UserDataRegisterScreen.kt:528)", 755972206, intValue, -1);
            }
            Modifier modifier = Modifier.Companion.a;
            l1_2 phone = this.phoneState;
            // the confirm button is enabled only for a full 12-character number
            boolean complete = ((String) phone.getValue()).length() == 12;
            composer2.N(-1633490746);
            kotlin.jvm.functions.Function1<String, kotlin.Unit> onValueChange = this.onValueChange;
            // The plain | evaluates both checks every time, so a change in the callback is never
            // allowed to hide the check on the phone state.
            boolean changed = composer2.M(onValueChange) | composer2.M(phone);
            Object rememberedSubmit = composer2.y();
            // A new ValueSubmitAction is built when either check is true or the stored object is
            // the Composer.Companion.a marker. Otherwise the earlier instance is reused, which
            // keeps the button's click handler stable.
            if (changed || rememberedSubmit == Composer.Companion.a) {
                rememberedSubmit = new ValueSubmitAction(onValueChange, 0, phone);
                composer2.r(rememberedSubmit);
            }
            kotlin.jvm.functions.Function0 onSubmit = (kotlin.jvm.functions.Function0) rememberedSubmit;
            composer2.H();
            // The label comes from purchase.confirm and the handler is the action stored above.
            // The sixth argument, complete, decides whether the button is enabled, so a phone
            // value of 11 or 13 characters leaves it disabled.
            StandardButtonKt.InitiumStandardButton(this.purchase.confirm, onSubmit, PaddingKt.i(SizeKt.e(modifier, 1.0f), 24, 8, 24, 24), null, null, complete, null, null, null, null, null, composer2, 0, 0, 2008);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
