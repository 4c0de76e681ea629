/*
 * Keeps the arguments of one RoamingContent call and calls
 * B2BRoamingScreenContentKt.RoamingContent with them each time it is invoked with a Composer. The
 * arguments are the screen state, a pager state, the back, search and country callbacks, a
 * modifier and an offer-content callback. This lets the same content be drawn again with exactly
 * the values that were captured.
 */
package roaming.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.pager.PagerState;
import roaming.ConnectedServicesContract;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RoamingContentLambda implements Function2 {

    /**
     * Screen state captured at construction. Later changes reach RoamingContent only through a new
     * instance of this class.
     */
    public final ConnectedServicesContract.State $state;

    /**
     * Holds a PagerState, which RoamingContent receives as its second argument.
     */
    public final PagerState $listState;

    public final Function0<Unit> $onBack;

    public final Function0<Unit> $onSearch;

    public final Function1<? super String, Unit> $onCountry;

    public final Modifier $modifier;

    public final kotlin.jvm.functions.Function2<? super String, ? super my.beeline.hub.coredata.models.BlsOffer, Unit> $content;

    /**
     * The trailing int is not stored. The remaining parameters map one to one onto the fields.
     */
    public RoamingContentLambda(ConnectedServicesContract.State state, PagerState lazyListState, Function0<Unit> function0, Function0<Unit> function02, Function1<? super String, Unit> function1, Modifier modifier, kotlin.jvm.functions.Function2<? super String, ? super my.beeline.hub.coredata.models.BlsOffer, Unit> function2, int i) {
        this.$state = state;
        this.$listState = lazyListState;
        this.$onBack = function0;
        this.$onSearch = function02;
        this.$onCountry = function1;
        this.$modifier = modifier;
        this.$content = function2;
    }

    public final Unit invoke(Composer composer, int i) {
        // The flags are a fixed value, taken neither from the int argument nor from the
        // constructor, so every replay passes the same result of updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Modifier modifier = this.$modifier;
        kotlin.jvm.functions.Function2<? super String, ? super my.beeline.hub.coredata.models.BlsOffer, Unit> function2 = this.$content;
        B2BRoamingScreenContentKt.RoamingContent(this.$state, this.$listState, this.$onBack, this.$onSearch, this.$onCountry, modifier, function2, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Untyped entry point that casts to Composer, unboxes the Number and delegates to the typed
     * invoke.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
