/*
 * Provides the restart lambda for CellItem. It stores every argument of one CellItem call,
 * including both flag words and the defaults mask, and replays that call when Compose recomposes
 * the group. The first flag word gets bit 1 OR-ed in, both words pass through updateChangedFlags,
 * and the defaults mask is passed unchanged. CellItem creates one of these at the end of each run,
 * using the argument values it resolved during that run.
 */
package cell;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CellItemContent implements Function2 {

    public final Modifier modifier;
    public final String title;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final String subtitle;
    /**
     * This holds CellItem's shape argument.
     */
    public final Shape style;
    /**
     * Despite its name, this is passed in CellItem's depth position.
     */
    public final int maxLines;
    public final Function0 onClick;
    /**
     * This is the resolved background color, which may come from the theme when the color default
     * bit was set.
     */
    public final long color;
    public final boolean enabled;
    public final int changed;
    public final int changedTwo;
    public final int defaults;

    public CellItemContent(Modifier modifier, String str, Function2 function2, Function2 function22, String str2, Shape shape, int i, Function0 function0, long j, boolean z, int i2, int i3, int i4) {
        this.modifier = modifier;
        this.title = str;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.subtitle = str2;
        this.style = shape;
        this.maxLines = i;
        this.onClick = function0;
        this.color = j;
        this.enabled = z;
        this.changed = i2;
        this.changedTwo = i3;
        this.defaults = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int t = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int t2 = RecomposeScopeImplKt.updateChangedFlags(this.changedTwo);
        boolean z = this.enabled;
        int i = this.defaults;
        CellItemKt.CellItem(this.modifier, this.title, this.leadingContent, this.trailingContent, this.subtitle, this.style, this.maxLines, this.onClick, this.color, z, composer, t, t2, i);
        return Unit.INSTANCE;
    }
}
