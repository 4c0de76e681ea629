/*
 * Stores the arguments for B2BRoamingScreenContentKt.SearchCountryBottomSheetContent and replays
 * that call whenever it is invoked with a Composer. The arguments are a flag, two strings, an
 * ImmutableList, two callbacks, a modifier and an accept action. The change flags come from a
 * fixed constant passed through updateChangedFlags, so the int given to invoke is not read.
 */
package roaming.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionPickerLambda implements Function2 {

    public final boolean $scoped;

    public final String $rootPair;

    public final String $entry;

    public final ImmutableList $child;

    public final kotlin.jvm.functions.Function1<? super String, Unit> $onDismiss;

    public final Function1 $callback;

    public final Modifier $modifier;

    public final Function0<Unit> $accept;

    /**
     * The final int parameter is not kept. The other parameters appear in the same order as the
     * fields and as the arguments passed in invoke, so positions line up one to one.
     */
    public OptionPickerLambda(boolean z, String str, String str2, ImmutableList event, kotlin.jvm.functions.Function1<? super String, Unit> function1, Function1 function12, Modifier modifier, Function0<Unit> function0, int i) {
        this.$scoped = z;
        this.$rootPair = str;
        this.$entry = str2;
        this.$child = event;
        this.$onDismiss = function1;
        this.$callback = function12;
        this.$modifier = modifier;
        this.$accept = function0;
    }

    public final Unit invoke(Composer composer, int i) {
        // The same fixed flags are sent on every replay, whatever arguments were captured.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1572865);
        Function1 function1 = this.$callback;
        Modifier modifier = this.$modifier;
        B2BRoamingScreenContentKt.SearchCountryBottomSheetContent(this.$scoped, this.$rootPair, this.$entry, this.$child, this.$onDismiss, function1, modifier, this.$accept, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Untyped entry point that casts the first argument to Composer, unboxes the Number and
     * delegates to the typed invoke.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
