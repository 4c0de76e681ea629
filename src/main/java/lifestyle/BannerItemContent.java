/*
 * Re-runs bannerItem when Compose recomposes this scope. The constructor captures the ten values
 * bannerItem needs plus the caller's changed flags. invoke ignores the int it receives and replays
 * bannerItem with those values, in the same order, and with flags derived from the stored ones.
 */
package lifestyle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import designsystem.buttons.DefaultInitiumButtonColors;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.widget.Alignment;

public final class BannerItemContent implements Function2 {
    public final Alignment alignment;
    public final String contentDescription;
    /**
     * The changed bits the original call received. invoke reuses them rather than the int Compose
     * passes.
     */
    public final int flags;
    public final String imageUrl;
    public final Modifier.Companion modifier;
    public final Function0 onClick;
    public final DefaultInitiumButtonColors shape;
    public final String subtitle;
    public final long subtitleId;
    public final String title;
    public final long titleId;

    /**
     * The arguments are stored in the same order bannerItem expects them. Only flags is turned
     * into a different value before use.
     */
    public BannerItemContent(Function0 onClick, Alignment alignment, Modifier.Companion modifier, String title, long titleId, String subtitle, long subtitleId, String imageUrl, DefaultInitiumButtonColors shape, String contentDescription, int flags) {
        this.onClick = onClick;
        this.alignment = alignment;
        this.modifier = modifier;
        this.title = title;
        this.titleId = titleId;
        this.subtitle = subtitle;
        this.subtitleId = subtitleId;
        this.imageUrl = imageUrl;
        this.shape = shape;
        this.contentDescription = contentDescription;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is forced on before updateChangedFlags. For example, stored flags 6 become 7, and
        // stored flags 1 stay 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DefaultInitiumButtonColors shape = this.shape;
        String contentDescription = this.contentDescription;
        // shape and contentDescription go in as the ninth and tenth arguments, just before the
        // composer.
        BannersKt.bannerItem(this.onClick, this.alignment, this.modifier, this.title, this.titleId, this.subtitle, this.subtitleId, this.imageUrl, shape, contentDescription, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
