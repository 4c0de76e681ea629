/*
 * Adapts two composables to the (Composer, Int) shape, chosen by $$id. Id 0 renders a service card
 * from an offer, a translator, a modifier and two callbacks. Any other id shows the validation
 * dialog with three strings and two actions. Both branches pass a fixed changed mask of 1 and
 * return Unit.
 */
package weldetec.services;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.coredata.models.OfferData;

import localization.Translator;

import validation.ValidationDialog;

public final class OfferActionLambda implements Function2 {
    public final int $$id;
    public final Object $offer;
    public final Object $helper;
    public final Object $modifier$inlined;
    public final Function $onClick;
    public final Function $onLabel;

    /**
     * The first int argument is not stored; only the last one selects the branch.
     */
    public OfferActionLambda(Object obj, Object obj2, Object obj3, Function function, Function function2, int i, int i2) {
        this.$$id = i2;
        this.$offer = obj;
        this.$helper = obj2;
        this.$modifier$inlined = obj3;
        this.$onClick = function;
        this.$onLabel = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$id) {
            case 0:
                ((Integer) obj2).getClass();
                WeldeTecServicesScreenKt.serviceCard((OfferData) this.$offer, (Translator) this.$helper, (Modifier) this.$modifier$inlined, (Function1) this.$onClick, (Function2) this.$onLabel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // For this branch the three Object fields must hold Strings and both functions
                // must be Function0; otherwise the casts fail when invoke runs.
                ValidationDialog.Content((String) this.$offer, (String) this.$helper, (String) this.$modifier$inlined, (Function0) this.$onClick, (Function0) this.$onLabel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
