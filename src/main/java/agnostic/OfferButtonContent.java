/*
 * Provides a restart lambda that replays JoinContent with the captured title, offer list, modifier
 * and click handler each time Compose invokes it.
 */
package agnostic;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlinx.collections.immutable.PersistentList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OfferButtonContent implements Function2 {
    public final String $title;
    public final PersistentList $offers;
    public final Modifier $modifier;
    public final Function1 $onClick;

    /**
     * The title arrives as the fourth constructor argument but is passed first to JoinContent. The
     * leading int is not stored.
     */
    public OfferButtonContent(int i, PersistentList offers, Modifier modifier, String str, Function1 function1) {
        this.$title = str;
        this.$offers = offers;
        this.$modifier = modifier;
        this.$onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's integer is only type-checked. A fixed flag of 385 is sent through
        // updateChangedFlags instead.
        JoinContentKt.JoinContent($title, $offers, this.$modifier, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
