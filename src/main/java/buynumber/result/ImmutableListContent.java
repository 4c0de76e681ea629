package buynumber.result;

import Tg.B_2;

import androidx.compose.runtime.Composer;

import gf.A_2;

import my.beeline.hub.coredata.models.ImmutableList;

/**
 * Recomposes DynamicElementHandler with the same arguments it was called with.
 */
public final class ImmutableListContent implements uf.p_2 {
    public final ImmutableList items;
    public final uf.l_2 onClick;
    public final uf.q_2 content;
    public final L0.b_2 lambda;
    public final int changed;
    public final int defaultsFlags;

    public ImmutableListContent(ImmutableList immutableList, uf.l_2 onClick, uf.q_2 content, L0.b_2 lambda, int changed, int defaultsFlags) {
        this.items = immutableList;
        this.onClick = onClick;
        this.content = content;
        this.lambda = lambda;
        this.changed = changed;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sets the lowest bit of changed, which forces the restarted call to recompose.
        int updatedChanged = B_2.t(this.changed | 1);
        int i = this.defaultsFlags;
        DynamicElementHandlerKt.DynamicElementHandler(this.items, this.onClick, this.content, this.lambda, (Composer) obj, updatedChanged, i);
        return A_2.a;
    }
}
