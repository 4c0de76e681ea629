/*
 * Calls DynamicElementHandler again with the items, click callback, content, lambda and flags it
 * captured, using the Composer it receives. This lets the handler run again for its recompose
 * scope with the same arguments.
 */
package buynumber.result;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import my.beeline.hub.coredata.models.ImmutableList;

public final class ImmutableListContent implements kotlin.jvm.functions.Function2 {
    public final ImmutableList items;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function3 content;
    public final ComposableLambdaImpl lambda;
    public final int changed;
    public final int defaultsFlags;

    public ImmutableListContent(ImmutableList immutableList, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function3 content, ComposableLambdaImpl lambda, int changed, int defaultsFlags) {
        this.items = immutableList;
        this.onClick = onClick;
        this.content = content;
        this.lambda = lambda;
        this.changed = changed;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Setting bit 1 before updateChangedFlags forces the call to count as changed; for
        // example, changed 0 becomes 1 and 6 becomes 7. The defaults flags pass through untouched.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.defaultsFlags;
        DynamicElementHandlerKt.DynamicElementHandler(this.items, this.onClick, this.content, this.lambda, (Composer) obj, updatedChanged, i);
        return Unit.INSTANCE;
    }
}
