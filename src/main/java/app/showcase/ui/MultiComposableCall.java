/*
 * One restartable composable call serves three targets, chosen by variant: 0 calls showcaseList, 1
 * calls ShopContractBlockKt.defaultContent, and any other value calls
 * PartnersOtpContentKt.OtpTimer. The three payload fields and the function are held as Object or
 * Function and cast inside the chosen branch. A caller therefore has to pair each variant with
 * matching types, or invoke fails with a ClassCastException. Every branch derives its flags the
 * same way from the stored changed value.
 */
package app.showcase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.collections.ImmutableList;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lang.Function;
import kotlin.Unit;
import app.partners.otp.OtpComponent;
import app.partners.otp.PartnersOtpContentKt;
import tariff.component.ShopContractBlockKt;
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.TimerComponent;

public final class MultiComposableCall implements Function2 {
    public final int variant;
    /**
     * The meaning of the payload depends on variant. Variant 0 takes two Strings and an
     * ImmutableList. Variant 1 takes three Strings. Any other variant takes a TimerComponent, an
     * OtpComponent.State2 and a Function0.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * This is cast to Function2 for variant 0 and to Function0 for every other variant.
     */
    public final Function function;
    public final Modifier modifier;
    public final int changed;

    /**
     * This convenience constructor fixes variant to 1, so an object built here always ends in
     * defaultContent with three strings and a Function0.
     */
    public MultiComposableCall(int changed, Modifier modifier, String first, String second, String third, Function0 function) {
        this.variant = 1;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.third = third;
        this.function = function;
        this.changed = changed;
    }

    /**
     * The general constructor lets the caller pick variant, and the argument types have to match
     * the branch that variant selects.
     */
    public MultiComposableCall(Object first, Object second, Object third, Function function, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.function = function;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        int changed = this.changed;
        Object function = this.function;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Modifier modifier = this.modifier;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // The stored changed value with its lowest bit set is passed through
                // updateChangedFlags. For example, 2 enters as 3.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Variant 0 expects third to be an ImmutableList and function a Function2.
                ShowcaseComponentsKt.showcaseList((String) first, (String) second, (ImmutableList) third, (Function2) function, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // defaultContent takes the flags and composer first, then the modifier, the three
                // strings and the callback.
                ShopContractBlockKt.defaultContent(changedFlags2, composer2, modifier, (String) first, (String) second, (String) third, (Function0) function);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // In this branch, third is cast to a Function0 callback rather than a string, and
                // function is a second Function0.
                PartnersOtpContentKt.OtpTimer((TimerComponent) first, (OtpComponent.State2) second, (Function0) third, (Function0) function, modifier, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
