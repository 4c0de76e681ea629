package tariff.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Recomposition callback that re-invokes renderSmsBlock with the captured arguments.
 */
public final class PriceBlockLambda implements uf.p_2 {
    public final int changed;
    public final O0.n_2 items;
    public final Modifier modifier;
    public final uf.l_2 onClick;
    public final String title;

    public PriceBlockLambda(String title, O0.n_2 items, uf.l_2 onClick, Modifier modifier, int unused, int changed) {
        this.title = title;
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // Flag value 1 forces the call to run again rather than be skipped as unchanged.
        int updatedFlags = Tg.B_2.t(1);
        String title = this.title;
        O0.n_2 items = this.items;
        Modifier modifier = this.modifier;
        // changed is forwarded as the defaults mask, unchanged.
        SmsBlockComponent.renderSmsBlock(title, items, this.onClick, modifier, (Composer) composer, updatedFlags, this.changed);
        return kotlin.Unit.INSTANCE;
    }
}
