/*
 * Stores the arguments of one of two composable calls and replays that call on invoke. Kind 0
 * comes from the string constructor and renders DeliveryScreen.DeliveryInputField. Kind 1 renders
 * simplyContent with a navigator, a config, a header renderer, a bottom sheet slot and an event
 * callback. The slots are typed Object so that both argument lists fit. Each branch casts them
 * back in the order its constructor filled them, and it computes fresh changed flags instead of
 * using the incoming value.
 */
package app.buynumber.delivery;

import androidx.compose.runtime.h_2;
import androidx.compose.ui.e_2;
import base.Function;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import config.ConfigProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import header.HeaderRenderer;
import app.header.ui.OnboardingNavigator;
import app.header.ui.SimplyContentKt;
import app.compose.lambdas.BottomSheetSlot;

public final class ScreenContentComposable implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function callback;
    public final e_2.a_2 modifier;

    /**
     * Builds kind 1. The callback here takes one argument, and the flags value is not stored.
     */
    public ScreenContentComposable(OnboardingNavigator first, ConfigProvider second, HeaderRenderer third, BottomSheetSlot fourth, Function1 callback, e_2.a_2 modifier, int flags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback = callback;
        this.modifier = modifier;
    }

    /**
     * Argument order differs from field order: the Integer goes into fourth and the last String
     * into third. This matches the order in which case 0 passes them to DeliveryInputField.
     */
    public ScreenContentComposable(String first, String second, Integer fourth, String third, Function0 callback, e_2.a_2 modifier, int flags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.callback = callback;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // callback is declared as the common Function type, so each branch casts it to the arity
        // its constructor received.
        switch (kind) {
            case 0: {
                h_2 composer = (h_2)obj;
                ((Integer)obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(Integer.valueOf(1));
                Function0 onClick = (Function0)this.callback;
                e_2.a_2 currentModifier = this.modifier;
                DeliveryScreen.DeliveryInputField((String)this.first, (String)this.second, (Integer)this.fourth, (String)this.third, onClick, currentModifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                h_2 composer = (h_2)obj;
                ((Integer)obj2).intValue();
                // 3073 is 1 + 1024 + 2048. Bit 0 forces the call, and the two higher bits are
                // fixed per-parameter state passed through updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(Integer.valueOf(3073));
                Function1 onEvent = (Function1)this.callback;
                e_2.a_2 currentModifier = this.modifier;
                SimplyContentKt.simplyContent((OnboardingNavigator)this.first, (ConfigProvider)this.second, (HeaderRenderer)this.third, (BottomSheetSlot)this.fourth, onEvent, currentModifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
