/*
 * Compose content lambda for the address verification sheet. On each run it obtains two method
 * references bound to the presenter and keeps them in composer slots, so they are rebuilt only
 * when needed. It then calls AccountRowClickListener.content with them and the presenter's state.
 */
package app.ui.verification;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KFunction;

public final class AddressVerificationSheetContent implements Function2 {
    public final PricePlanPaymentHolder presenter;

    public AddressVerificationSheetContent(PricePlanPaymentHolder pricePlanPaymentHolder) {
        this.presenter = pricePlanPaymentHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // i & 3 takes the low two bits of the passed flags; for example i = 6 gives 2, and then
        // the body runs only if composer.k() returns false, otherwise composer.F() is called.
        if ((i & 3) != 2 || !composer.k()) {
            if (n_2.h()) {
                n_2.l("my.beeline.hub.ui.dashboard.sheet.AddressVerificationBottomSheet.onCreateView.<anonymous>.<anonymous> (AddressVerificationBottomSheet.kt:63)", -1409517975, i, -1);
            }
            composer.N(5004770);
            PricePlanPaymentHolder pricePlanPaymentHolder = this.presenter;
            // A new reference is created and handed to composer.r when composer.A returns true or
            // the slot is still empty; otherwise the value from composer.y() is reused, so the
            // same reference object survives repeated runs.
            boolean changed = composer.A(pricePlanPaymentHolder);
            Object remembered = composer.y();
            // Marker for a slot that holds no remembered value yet
            Composer.Companion.a empty = Composer.Companion.a;
            if (changed || remembered == empty) {
                WeldeTecClickReference weldeTecClickReference = new WeldeTecClickReference(0, pricePlanPaymentHolder, PricePlanPaymentHolder.class, "onWeldeTecClick", "onWeldeTecClick()V", 0);
                composer.r(weldeTecClickReference);
                remembered = weldeTecClickReference;
            }
            KFunction weldeTecFunction = (KFunction) remembered;
            composer.H();
            Function0 onWeldeTecClick = (Function0) weldeTecFunction;
            // The dismiss reference goes through the same slot steps inside its own N and H pair,
            // and the pairs must stay balanced and in this order.
            composer.N(5004770);
            boolean dismissChanged = composer.A(pricePlanPaymentHolder);
            Object rememberedDismiss = composer.y();
            if (dismissChanged || rememberedDismiss == empty) {
                DismissReference dismissReference = new DismissReference(0, pricePlanPaymentHolder, PricePlanPaymentHolder.class, "dismiss", "dismiss()V", 0);
                composer.r(dismissReference);
                rememberedDismiss = dismissReference;
            }
            KFunction dismissFunction = (KFunction) rememberedDismiss;
            composer.H();
            // The presenter's state is cast to Lazy and resolved on every run; the cast throws if
            // it does not hold a PayByBalanceCallback.
            AccountRowClickListener.content(onWeldeTecClick, (Function0) dismissFunction, (PayByBalanceCallback) ((Lazy) pricePlanPaymentHolder.state).getValue(), f_2.e(Modifier.Companion.a, 1.0f), composer, 3072);
            if (n_2.h()) {
                n_2.k();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
