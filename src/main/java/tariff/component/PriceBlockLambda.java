/*
 * Invoked with a Composer and flags, it calls renderSmsBlock with the captured title, item list,
 * click handler and modifier, then returns Unit.
 */
package tariff.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class PriceBlockLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final androidx.compose.runtime.snapshots.SnapshotStateList items;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onClick;
    public final String title;

    public PriceBlockLambda(String title, androidx.compose.runtime.snapshots.SnapshotStateList items, kotlin.jvm.functions.Function1 onClick, Modifier modifier, int unused, int changed) {
        this.title = title;
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // The incoming flags are only cast-checked. renderSmsBlock always gets
        // updateChangedFlags(1), and the captured changed value goes in the last slot instead of
        // being merged into the flags as in DiscountBlockLambda.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        String title = this.title;
        androidx.compose.runtime.snapshots.SnapshotStateList items = this.items;
        Modifier modifier = this.modifier;
        SmsBlockComponentKt.renderSmsBlock(title, items, this.onClick, modifier, (Composer) composer, updatedFlags, this.changed);
        return kotlin.Unit.INSTANCE;
    }
}
