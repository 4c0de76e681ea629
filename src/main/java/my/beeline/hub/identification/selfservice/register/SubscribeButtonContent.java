/*
 * Draws a full-width button labelled with the localized continueText, whose click calls
 * onSubscribeClicked on the given view model. The click target is a BoundActionFunction bound to
 * that view model. It is read back from the composer and rebuilt only when the view model check
 * reports a change or nothing has been stored yet, which keeps the button's handler stable across
 * runs.
 */
package my.beeline.hub.identification.selfservice.register;

import app.di.BoundActionFunction;
import my.beeline.hub.designsystem.component.buttons.standard.StandardButtonKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

public final class SubscribeButtonContent implements kotlin.jvm.functions.Function2 {
    public final UserRegisterComponent.State.Localization purchase;
    public final UserRegisterComponentImpl viewModel;

    public SubscribeButtonContent(UserRegisterComponent.State.Localization localization, UserRegisterComponentImpl userRegisterComponentImpl) {
        this.purchase = localization;
        this.viewModel = userRegisterComponentImpl;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        Composer composer2 = composer;
        int intValue = ((Number) obj2).intValue();
        // The body draws unless the low two flag bits equal 2 and composer2.k() is true. In that
        // case only composer.F() runs.
        if ((intValue & 3) != 2 || !composer2.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.identification.selfservice.register.UserDataRegisterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UserDataRegisterScreen.kt:319)", -1643169043, intValue, -1);
            }
            Modifier modifier = Modifier.Companion.a;
            composer2.N(5004770);
            UserRegisterComponentImpl viewModel = this.viewModel;
            boolean changed = composer2.A(viewModel);
            Object rememberedSubscribe = composer2.y();
            if (changed || rememberedSubscribe == Composer.Companion.a) {
                // The function carries the owner type UserRegisterComponent, the method
                // onSubscribeClicked and the descriptor ()V, which makes a no-argument call on
                // viewModel. It is stored before being assigned, so later runs read back this same
                // instance.
                BoundActionFunction boundActionFunction = new BoundActionFunction(0, viewModel, UserRegisterComponent.class, "onSubscribeClicked", "onSubscribeClicked()V", 0, 1);
                composer2.r(boundActionFunction);
                rememberedSubscribe = boundActionFunction;
            }
            Bf.g_2 subscribeFunction = (Bf.g_2) rememberedSubscribe;
            composer2.H();
            // The bound function is passed as a Function0, so the button invokes it with no
            // arguments.
            kotlin.jvm.functions.Function0 onSubscribe = (kotlin.jvm.functions.Function0) subscribeFunction;
            // The label comes from continueText and the click goes through onSubscribe. The
            // modifier starts from Modifier.Companion.a, is passed through SizeKt.e with 1.0f, and
            // is then given paddings of 24, 8, 24 and 24.
            StandardButtonKt.InitiumStandardButton(this.purchase.continueText, onSubscribe, PaddingKt.i(SizeKt.e(modifier, 1.0f), 24, 8, 24, 24), null, null, false, null, null, null, null, null, composer2, 0, 0, 2040);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return kotlin.Unit.INSTANCE;
    }
}
