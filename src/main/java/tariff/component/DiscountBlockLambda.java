/*
 * Invoked with a Composer and flags, it calls SocialMediaBlock with the captured model, modifier,
 * enabled flag and flag values, then returns Unit.
 */
package tariff.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DiscountBlockLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int changedMask;
    public final boolean enabled;
    public final Modifier modifier;
    public final my.beeline.hub.ui.tariff.component.FreeSocialMediaModel state;

    public DiscountBlockLambda(my.beeline.hub.ui.tariff.component.FreeSocialMediaModel freeSocialMedia, Modifier modifier, boolean enabled, int changed, int changedMask) {
        this.state = freeSocialMedia;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // Bit 0 of the captured flags is set before updateChangedFlags, so a captured 6 becomes 7.
        // The incoming flags are only cast-checked and are not forwarded.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        my.beeline.hub.ui.tariff.component.FreeSocialMediaModel freeSocialMedia = this.state;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        // changedMask passes through unchanged as the final argument to SocialMediaBlock.
        int mask = this.changedMask;
        my.beeline.hub.ui.tariff.component.SocialMediaBlockKt.SocialMediaBlock(freeSocialMedia, modifier, enabled, (Composer) composer, updatedFlags, mask);
        return kotlin.Unit.INSTANCE;
    }
}
