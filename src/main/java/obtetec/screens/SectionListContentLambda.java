/*
 * Restarts the element list rendering with the arguments captured at construction. When Compose
 * invokes it with a new Composer, it calls renderElements again with the same items, callbacks,
 * slots, flag, text and modifier.
 */
package obtetec.screens;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SectionListContentLambda implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function3 firstSlot;
    public final kotlin.jvm.functions.Function3 secondSlot;
    public final boolean enabled;
    public final String text;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * changedFlags and defaultFlags are the caller's flag words. The first is ORed with 1 and
     * passed through updateChangedFlags. The second is forwarded unchanged as the last argument of
     * renderElements.
     */
    public SectionListContentLambda(List list, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function3 function3, kotlin.jvm.functions.Function3 function32, boolean z, String str, Modifier modifier, int i, int i2) {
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
        // If changedFlags is 8, then 8 | 1 gives 9 for updateChangedFlags, while defaultFlags
        // reaches renderElements as it was.
        DynamicElementHandler.renderElements(this.items, this.onItemClick, this.firstSlot, this.secondSlot, this.enabled, this.text, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
