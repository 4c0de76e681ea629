/*
 * Defers a SubscriptionInfo call. Ten strings captured by the constructor are replayed in a fixed
 * order when Compose invokes this function with a Composer and an int.
 */
package solsarix.component;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposeParamsLambda implements Function2 {
    public final String $descPrice$inlined;
    public final String $descPrice2$inlined;
    public final String $descPrice3$inlined;
    public final String $descSubmitAgreement$inlined;
    public final String $textApply$inlined;
    public final String $textOptions$inlined;
    public final String $ussdAbonPay$inlined;
    public final String $ussdActivation$inlined;
    public final String $ussdPicoPlaton$inlined;
    public final String $ussdPicoPlatonManage$inlined;

    /**
     * All ten parameters are Strings, so the compiler cannot catch a swapped pair. Each value must
     * go into the field whose name matches its position, because invoke passes the fields in a
     * fixed order.
     */
    public ComposeParamsLambda(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, int i) {
        this.$textApply$inlined = str;
        this.$textOptions$inlined = str2;
        this.$descPrice$inlined = str3;
        this.$descSubmitAgreement$inlined = str4;
        this.$descPrice2$inlined = str5;
        this.$descPrice3$inlined = str6;
        this.$ussdActivation$inlined = str7;
        this.$ussdPicoPlaton$inlined = str8;
        this.$ussdPicoPlatonManage$inlined = str9;
        this.$ussdAbonPay$inlined = str10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Order must match the parameter list of SubscriptionInfo: the apply and options texts,
        // the first price description, the agreement description, two more price descriptions,
        // then the four USSD strings. Changed flags are always updateChangedFlags(1).
        my.beeline.hub.ui.weldetec.solsarix.component.SolsaRixDetailsComponentKt.SubscriptionInfo(this.$textApply$inlined, this.$textOptions$inlined, this.$descPrice$inlined, this.$descSubmitAgreement$inlined, this.$descPrice2$inlined, this.$descPrice3$inlined, this.$ussdActivation$inlined, this.$ussdPicoPlaton$inlined, this.$ussdPicoPlatonManage$inlined, this.$ussdAbonPay$inlined, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
