/*
 * Restart lambda for two composables, chosen by v. When v is 0 it calls
 * ConnectionWithSuperPowerDialog again with dialog content, a connector, a callback, a
 * two-argument function and the modifier. Any other v calls TariffTitleComponent again with four
 * strings and the modifier. The four object slots are cast back in each branch, so what is stored
 * in them must suit v.
 */
package app.fullscreen.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import synomex.DialogContent;
import app.ui.model.SuperPowerContainer;
import velveria.detail.component.TariffTitleComponentKt;

public final class ParameterizedLambda implements kotlin.jvm.functions.Function2 {
    public final int v;


    public final Object p1;


    public final Object p2;


    public final Object p3;


    public final Object p4;
    public final Modifier modifier;

    /**
     * The changed argument is dropped; both branches pass a fixed value of 1 through Tg.B_2.t
     * instead.
     */
    public ParameterizedLambda(Object p1, Object p2, Object p3, Object p4, Modifier modifier, int changed, int index) {
        this.v = index;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.v) {
            case 0:
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                int updateChangedFlags = Tg.B_2.t(1);
                DialogContent dialogContent = (DialogContent) this.p1;
                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) this.p4;
                Modifier modifier = this.modifier;
                // p2 and p3 are cast only at the call, so a slot of the wrong type fails here
                // rather than when the lambda was built.
                ConnectionWithSuperPowerKt.ConnectionWithSuperPowerDialog(dialogContent, (SuperPowerContainer) this.p2, (uf.a_2) this.p3, function2, modifier, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) composerValue;
                ((Number) changedValue).intValue();
                int updateChangedFlags2 = Tg.B_2.t(1);
                String first = (String) this.p1;
                String second = (String) this.p2;
                String fourth = (String) this.p4;
                Modifier modifier2 = this.modifier;

                TariffTitleComponentKt.TariffTitleComponent(first, second, (String) this.p3, fourth, modifier2, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }

    }

}
