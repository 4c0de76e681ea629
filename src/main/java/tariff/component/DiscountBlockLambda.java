package tariff.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Recomposition callback that re-invokes renderSocialMediaBlock.
 */
public final class DiscountBlockLambda implements uf.p_2 {
    public final int changed;
    public final int changedMask;
    public final boolean enabled;
    public final Modifier modifier;
    public final FreeSocialMedia state;

    public DiscountBlockLambda(FreeSocialMedia freeSocialMedia, Modifier modifier, boolean enabled, int changed, int changedMask) {
        this.state = freeSocialMedia;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // OR-ing in 1 sets the force bit on top of the caller's changed flags; changedMask passes
        // through.
        int updatedFlags = Tg.B_2.t(this.changed | 1);
        FreeSocialMedia freeSocialMedia = this.state;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        int mask = this.changedMask;
        SocialMediaBlock.renderSocialMediaBlock(freeSocialMedia, modifier, enabled, (Composer) composer, updatedFlags, mask);
        return kotlin.Unit.INSTANCE;
    }
}
