/*
 * Captures the arguments of one RoamingDescriptionCardContent call so the card can be drawn again
 * later. Invoking it with a Composer calls B2BRoamingScreenContentKt.RoamingDescriptionCardContent
 * with the stored title, offer, header, description callback and modifier. The change flags come
 * from the stored $$changed, not from the int argument of invoke.
 */
package roaming.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.coredata.models.BlsOffer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BlsOfferContentLambda implements Function2 {

    public final String $header;

    public final BlsOffer $this_RoamingDescriptionCardContent;

    public final String $title;

    public final kotlin.jvm.functions.Function2<? super String, ? super BlsOffer, Unit> $description;

    public final Modifier $modifier;

    /**
     * Change flags from the original call. invoke sets their lowest bit and passes them through
     * updateChangedFlags before handing them on.
     */
    public final int $$changed;

    /**
     * Parameter order differs from field order. The first string becomes the title and the third
     * string becomes the header, so swapping them at a call site swaps the card's texts.
     */
    public BlsOfferContentLambda(String str, BlsOffer blsOffer, String str2, kotlin.jvm.functions.Function2<? super String, ? super BlsOffer, Unit> function2, Modifier modifier, int i) {
        this.$title = str;
        this.$this_RoamingDescriptionCardContent = blsOffer;
        this.$header = str2;
        this.$description = function2;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    public final Unit invoke(Composer composer, int i) {
        String str = this.$title;
        kotlin.jvm.functions.Function2<? super String, ? super BlsOffer, Unit> function2 = this.$description;
        Modifier modifier = this.$modifier;
        B2BRoamingScreenContentKt.RoamingDescriptionCardContent(str, this.$this_RoamingDescriptionCardContent, this.$header, function2, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Untyped entry point. It casts the first argument to Composer and unboxes the second from
     * Number, then delegates to the typed invoke. A first argument of any other type fails with
     * ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
