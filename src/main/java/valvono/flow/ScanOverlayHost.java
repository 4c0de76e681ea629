/*
 * Re-runs the card row renderer with arguments captured at construction, so the same call can be
 * repeated later with only a Composer supplied.
 */
package valvono.flow;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import payment4.CardModel;

public final class ScanOverlayHost implements Function2 {
    public final CardModel config;
    public final boolean visible;
    public final Modifier modifier;
    public final Function1 content;
    public final int changedFlags;

    public ScanOverlayHost(CardModel config, boolean visible, Modifier modifier, Function1 content, int changedFlags) {
        this.config = config;
        this.visible = visible;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).getClass();
        // The second argument is only checked to be a Number. The captured flags get their lowest
        // bit set, so 0 becomes 1, and pass through updateChangedFlags before the call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier localModifier = this.modifier;
        Function1 localContent = this.content;
        CardRow.renderCardRow(this.config, this.visible, localModifier, localContent, composer, $changed);
        return Unit.INSTANCE;
    }
}
