/*
 * Shows one of three shimmer placeholders, chosen by kind, as a Function2 over a Composer and a
 * flags Integer: reward items for 0, channel items for 1 and agnostic content for any other kind.
 * Each branch ignores the incoming flags and passes updateChangedFlags(1) along with the stored
 * modifier.
 */
package app.compose;

import agnostic.AgnosticShimmerContentKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import my.beeline.hub.design.component.showcase.briretec.ChannelItemKt;
import my.beeline.hub.ui.showcase.feature.rewards.ui.RewardItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentWrapper implements Function2 {

    public final int kind;
    public final Modifier modifier;

    /**
     * The flags argument is not stored, so every invocation renders with the same fixed changed
     * value.
     */
    public ModifierContentWrapper(Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                RewardItemKt.RewardShimmerItem(
                        modifier,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1),
                        0
                );
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                // false and the trailing 2 are passed to ChannelShimmerItem as given, unlike the
                // reward branch, which passes no boolean and a trailing 0.
                ChannelItemKt.ChannelShimmerItem(
                        modifier,
                        false,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1),
                        2
                );
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                // For kind 2 or above, or a negative kind, the modifier must be the
                // Modifier.Companion instance itself; any other Modifier fails this cast.
                AgnosticShimmerContentKt.AgnosticShimmerContent(
                        (Modifier.Companion) modifier,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1),
                        0
                );
                return Unit.INSTANCE;
            }
        }
    }
}
