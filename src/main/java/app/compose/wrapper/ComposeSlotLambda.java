/*
 * Wraps one of three composable calls as a two-argument function that takes a Composer. Variant 0
 * shows bonus info content, 1 shows TalroVo content, and any other value shows a payment item. The
 * four Object fields hold each call's arguments, with types and order set by the variant, and
 * invoke casts them back before the call. The typed constructor fixes the variant to 2.
 */
package app.compose.wrapper;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.bonus.BonusInfoState;

import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.widgets.PaymentItemContentKt;

import app.talrovo.ActionClickWrapper;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import briretec.talrovo.TalroVoComponent;

import favorites.FavoriteServiceItem;

import kotlin.Unit;

import graphics.Color2;

public final class ComposeSlotLambda implements Function2 {
    public final int variant;

    public final Object target;

    public final Object argument;
    public final Object handler;
    public final Object modifier;

    public ComposeSlotLambda(Object target, Object argument, Object handler, Object modifier, int defaults, int variant) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
        this.handler = handler;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        // The first argument is cast to Composer once, before the switch, so every branch shares
        // it, and a value that is not a Composer fails here.
        Composer composer = (Composer) composerValue;
        switch (this.variant) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
                AddAccountClickListener.BonusInfoContent((BonusInfoState) this.target, (Color2) this.argument, (Function0) this.handler, (Modifier) this.modifier, composer, flags);
                return Unit.INSTANCE;
            case 1:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // In variant 1, handler holds the modifier and modifier holds a three-argument
                // function, the reverse of how the other branches use these two fields.
                ActionClickWrapper.TalroVoContent((TalroVoComponent) this.target, (Function1) this.argument, (Modifier.Companion) this.handler, (Function3) this.modifier, composer, flags2);
                return Unit.INSTANCE;
            default:
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentItemContentKt.PaymentItemContent((FavoriteServiceItem) this.target, (Function0) this.handler, (Function0) this.argument, (Modifier.Companion) this.modifier, composer, flags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Puts the first callback in handler and the second in argument, and the default branch passes
     * them in that order as its second and third arguments.
     */
    public ComposeSlotLambda(FavoriteServiceItem favoriteServiceItem, Function0 function0, Function0 function02, Modifier.Companion companion, int defaults) {
        this.variant = 2;
        this.target = favoriteServiceItem;
        this.handler = function0;
        this.argument = function02;
        this.modifier = companion;
    }
}
