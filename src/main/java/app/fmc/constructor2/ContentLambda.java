/*
 * Compose content lambda that renders one of three composables from the same captured fields,
 * chosen by kind. Each invoke casts target, handler and modifier to the types that composable
 * needs, then calls it with the current Composer and flags from updateChangedFlags, returning
 * Unit. Kind 0 shows the FmcConstructorError screen and kind 1 the payment services content. Any
 * other kind, including the 2 set by the tariff constructor, shows the tariff card.
 */
package app.fmc.constructor2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.fmc.constructor.FmcConstructorError;
import app.payments.services.PaymentServices;
import my.beeline.hub.ui.beeline_pay_services.categories.simply.services.PaymentServicesContentKt;
import app.shop.model.TariffCardModelUpdated;
import lang.ChatTypeHolder;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import tariff.component.TariffCardKt;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final ChatTypeHolder handler;
    public final androidx.compose.ui.Modifier modifier;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.ui.Modifier currentModifier = this.modifier;
        ChatTypeHolder currentHandler = this.handler;
        Object currentTarget = this.target;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // kind picks the composable this lambda renders
        switch (kind) {
            case 0:
                int changed0 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Cases 0 and 2 require a Modifier.Companion and a Function0 handler; other
                // runtime types throw ClassCastException.
                Function0 onHomeClick = (Function0) currentHandler;
                androidx.compose.ui.Modifier.Companion modifier = (androidx.compose.ui.Modifier.Companion) currentModifier;
                FmcConstructorErrorScreenKt.FmcConstructorErrorScreen((FmcConstructorError) currentTarget, onHomeClick, modifier, composer, changed0, 0);
                return Unit.INSTANCE;
            case 1:
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(385);
                Function1 onEvent = (Function1) currentHandler;
                // Case 1 accepts any Modifier and a Function1 event handler.
                androidx.compose.ui.Modifier modifier2 = currentModifier;
                PaymentServicesContentKt.paymentServicesContent((PaymentServices.PaymentServicesState) currentTarget, onEvent, modifier2, composer, changed1);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(7);
                TariffCardModelUpdated model = (TariffCardModelUpdated) currentTarget;
                androidx.compose.ui.Modifier.Companion modifier3 = (androidx.compose.ui.Modifier.Companion) currentModifier;
                TariffCardKt.tariffCard((Function0) currentHandler, model, modifier3, composer, changed2);
                return Unit.INSTANCE;
        }
    }

    public ContentLambda(Object target, ChatTypeHolder handler, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
        this.modifier = modifier;
    }

    /**
     * Fixes kind to 2, so invoke always takes the default branch and renders the tariff card.
     */
    public ContentLambda(Function0 handler, TariffCardModelUpdated target, androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.kind = 2;
        this.handler = handler;
        this.target = target;
        this.modifier = modifier;
    }
}
