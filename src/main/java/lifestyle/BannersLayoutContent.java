/*
 * Holds the state, both callbacks and the modifier. On each invoke it ignores the incoming changed
 * int and calls BannersLayout with those values, updateChangedFlags applied to 433, and a trailing
 * 0.
 */
package lifestyle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lifestyle.LifestyleBanners;

/**
 * Recomposition callback that replays BannersLayout with the captured state and callbacks.
 */
public final class BannersLayoutContent implements Function2 {
    public final Function1 onBannerClick;
    public final Function1 onDismiss;
    public final LifestyleBanners state;

    /**
     * changed is dropped. The replay flags come only from the constant in invoke.
     */
    public BannersLayoutContent(LifestyleBanners state, Function1 onBannerClick, Function1 onDismiss, Modifier modifier, int changed) {
        this.state = state;
        this.onBannerClick = onBannerClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    /**
     * This field is declared below the constructor but is still assigned there, because field
     * order in the source has no effect on assignment.
     */
    public final Modifier modifier;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(433);
        BannersKt.BannersLayout(this.state, this.onBannerClick, this.onDismiss, this.modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
