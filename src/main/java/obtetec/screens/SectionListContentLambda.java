package obtetec.screens;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Holds every argument of one render call so it can be replayed later as a composable.
 */
public final class SectionListContentLambda implements uf.p_2 {
    public final List items;
    public final uf.l_2 onItemClick;
    public final uf.q_2 firstSlot;
    public final uf.q_2 secondSlot;
    public final boolean enabled;
    public final String text;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public SectionListContentLambda(List list, uf.l_2 function1, uf.q_2 function3, uf.q_2 function32, boolean z, String str, Modifier modifier, int i, int i2) {
        this.items = list;
        this.onItemClick = function1;
        this.firstSlot = function3;
        this.secondSlot = function32;
        this.enabled = z;
        this.text = str;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Or-ing 1 into the stored flags forces recomposition; defaultFlags passes on unchanged.
        DynamicElementHandler.renderElements(this.items, this.onItemClick, this.firstSlot, this.secondSlot, this.enabled, this.text, this.modifier, composer, Tg.B_2.t(this.changedFlags | 1), this.defaultFlags);
        return gf.A_2.a;
    }
}
