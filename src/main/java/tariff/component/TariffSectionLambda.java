package tariff.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

/**
 * Recomposition callback that re-invokes callsBlock.
 */
public final class TariffSectionLambda implements uf.p_2 {
    public final int changed;
    public final boolean enabled;
    public final Modifier modifier;
    public final List options;
    public final uf.l_2 onSelect;
    public final String title;

    public TariffSectionLambda(String title, List options, uf.l_2 onSelect, Modifier modifier, boolean enabled, int unused, int changed) {
        this.title = title;
        this.options = options;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // Only the force bit is passed; changed goes through as the defaults mask.
        int updatedFlags = Tg.B_2.t(1);
        String title = this.title;
        boolean enabled = this.enabled;
        CallsBlockComponentKt.callsBlock(title, this.options, this.onSelect, this.modifier, enabled, (Composer) composer, updatedFlags, this.changed);
        return kotlin.Unit.INSTANCE;
    }
}
