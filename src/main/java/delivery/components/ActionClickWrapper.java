/*
 * Re-runs the DeliveryAppBar composable with the title, navigation and bottom-sheet callbacks,
 * modifier and enabled flag captured at construction. Compose hands in the composer through
 * invoke, so the app bar can be drawn again for a later composition without the caller supplying
 * the arguments again. The fields are final, so each repeat passes the same references.
 */
package delivery.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ActionClickWrapper implements kotlin.jvm.functions.Function2 {
    public final boolean $enabled;
    public final Modifier.Companion $modifier;
    public final kotlin.jvm.functions.Function0 $onBottomSheetClicked;
    public final kotlin.jvm.functions.Function0 $onNavigationClick;
    public final String $title;

    public ActionClickWrapper(String title, kotlin.jvm.functions.Function0 onNavigationClick, kotlin.jvm.functions.Function0 onBottomSheetClicked, Modifier.Companion modifier, boolean enabled, int changed) {
        this.$title = title;
        this.$onNavigationClick = onNavigationClick;
        this.$onBottomSheetClicked = onBottomSheetClicked;
        this.$modifier = modifier;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer arrives as the first Object argument and is cast directly; anything that is
        // not a Composer throws ClassCastException here.
        Composer composer = (Composer) composerArg;
        DeliveryAppBarKt.DeliveryAppBar(this.$title, this.$onNavigationClick, this.$onBottomSheetClicked, this.$modifier, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
