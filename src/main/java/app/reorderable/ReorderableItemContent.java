/*
 * Captures every argument of ReorderableLazyListKt.ReorderableItem so the composable can be run
 * again later. invoke takes the Composer, rebuilds the change flags and calls ReorderableItem with
 * the stored values. Because the fields are final, each rerun receives the same references the
 * first call received.
 */
package app.reorderable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import composable.ComposableContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lazylist.ItemScope;

public final class ReorderableItemContent implements Function2 {
    public final String itemKey;
    public final Modifier modifier;
    public final ComposableContent content;
    public final int changedFlags;
    public final boolean enabled;
    public final ItemScope listState;
    public final ActionRowState reorderState;

    public ReorderableItemContent(ItemScope listState, ActionRowState reorderState, String itemKey, Modifier modifier, boolean enabled, ComposableContent content, int changedFlags) {
        this.listState = listState;
        this.reorderState = reorderState;
        this.itemKey = itemKey;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    // Calls the reorderable item again with the captured arguments on recomposition.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is read, and it is always treated as the Composer.
        Composer composer = (Composer) obj;
        // The lowest bit is set on the stored flags before updateChangedFlags adapts them for this
        // new call, so the captured flags themselves never change.
        int i2 = this.changedFlags | 1;
        int t = RecomposeScopeImplKt.updateChangedFlags(i2);
        ReorderableLazyListKt.ReorderableItem(this.listState, this.reorderState, this.itemKey, this.modifier, this.enabled, this.content, composer, t);
        return Unit.INSTANCE;
    }
}
