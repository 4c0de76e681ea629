/*
 * Re-runs LifestyleItem when Compose recomposes this scope. invoke ignores the int it receives and
 * replays LifestyleItem with the six captured values and a fixed flag value of
 * updateChangedFlags(1).
 */
package lifestyle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.lifestyle.di.LifestyleComponent;

public final class BannerTitleContent implements Function2 {
    public final LifestyleComponent.LifestyleState banner;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String subtitle;
    /**
     * Unlike titleId, which is a long, subtitleId is a String. Each is forwarded in the same
     * position it was captured from.
     */
    public final String subtitleId;
    public final String title;
    public final long titleId;

    /**
     * The changed argument is not kept. Every replay uses the same constant flags, whatever this
     * call received.
     */
    public BannerTitleContent(LifestyleComponent.LifestyleState banner, Function0 onClick, Modifier modifier, String title, long titleId, String subtitle, String subtitleId, int changed) {
        this.banner = banner;
        this.onClick = onClick;
        this.modifier = modifier;
        this.title = title;
        this.titleId = titleId;
        this.subtitle = subtitle;
        this.subtitleId = subtitleId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LifestyleItemsKt.LifestyleItem(this.banner, this.onClick, this.modifier, this.title, this.titleId, this.subtitle, this.subtitleId, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
