package delivery.components;

import Tg.B_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.e_2;
import gf.A_2;

/**
 * Restart lambda that re-invokes DeliveryAppBar with the captured arguments when that scope
 * recomposes.
 */
public final class ActionClickWrapper implements uf.p_2 {
    public final boolean $enabled;
    public final e_2.a_2 $modifier;
    public final uf.a_2 $onBottomSheetClicked;
    public final uf.a_2 $onNavigationClick;
    public final String $title;

    /**
     * The changed argument is accepted but not kept; invoke always passes a fixed flag instead.
     */
    public ActionClickWrapper(String title, uf.a_2 onNavigationClick, uf.a_2 onBottomSheetClicked, e_2.a_2 modifier, boolean enabled, int changed) {
        this.$title = title;
        this.$onNavigationClick = onNavigationClick;
        this.$onBottomSheetClicked = onBottomSheetClicked;
        this.$modifier = modifier;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Forces the lowest changed bit so the restarted call treats its parameters as needing a
        // fresh check.
        DeliveryAppBarKt.DeliveryAppBar(this.$title, this.$onNavigationClick, this.$onBottomSheetClicked, this.$modifier, this.$enabled, composer, B_2.t(1));
        return A_2.a;
    }
}
