/*
 * Captures the arguments of one TabRowKt.TabRow call, with two words of changed flags, so the
 * Compose runtime can call it again with the same values on recomposition. invoke takes a Composer
 * and an Integer, recomputes both flag words and passes them after the stored arguments. This
 * TabRowKt.TabRow takes a different argument list from TabRowComposables.TabRow and is a separate
 * function.
 */
package app.di.modules;

import androidx.compose.runtime.Composer;
import components.TabShapes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import placement.TabPlacement;
import androidx.compose.runtime.RecomposeScopeImplKt;
import styles.TabStyle;

/** Restarts {@code TabRowKt.TabRow} with the captured arguments. */
public final class TabRowSlotLambda implements Function2 {
    public final Function2 $content;
    public final ComposableLambda $divider;
    public final ComposableLambda $selectedContent;
    public final ComposableLambda $unselectedContent;
    public final ComposableLambda $indicator;
    public final ComposableLambda $leadingContent;
    public final ComposableLambda $trailingContent;
    public final boolean $scrollable;
    /**
     * Although named tabState, this is a TabPlacement, passed to TabRow right after the scrollable
     * flag.
     */
    public final TabPlacement $tabState;
    public final TabShapes.Entry $tabShape;
    public final Function1 $onTabSelected;
    public final ComposableLambda $label;
    public final ComposableLambda $visible;
    public final TabStyle $style;
    public final int $$changed;
    /**
     * A second flag word is needed because fourteen arguments exceed the ten three-bit slots that
     * fit in one int after bit 0.
     */
    public final int $$changed1;

    public TabRowSlotLambda(Function2 function2, ComposableLambda composableLambda, ComposableLambda composableLambda2, ComposableLambda composableLambda3, ComposableLambda composableLambda4, ComposableLambda composableLambda5, ComposableLambda composableLambda6, boolean z, TabPlacement tabPlacement, TabShapes.Entry tabShape, Function1 function1, ComposableLambda composableLambda7, ComposableLambda composableLambda8, TabStyle tabStyle, int i, int i2) {
        this.$content = function2;
        this.$divider = composableLambda;
        this.$selectedContent = composableLambda2;
        this.$unselectedContent = composableLambda3;
        this.$indicator = composableLambda4;
        this.$leadingContent = composableLambda5;
        this.$trailingContent = composableLambda6;
        this.$scrollable = z;
        this.$tabState = tabPlacement;
        this.$tabShape = tabShape;
        this.$onTabSelected = function1;
        this.$label = composableLambda7;
        this.$visible = composableLambda8;
        this.$style = tabStyle;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * The arguments must be a Composer and a non-null Integer. The Integer's value is not used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first word gets bit 0 set. The second passes through updateChangedFlags without
        // it.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int iUpdateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        TabPlacement tabPlacement = this.$tabState;
        TabShapes.Entry tabShape = this.$tabShape;
        ComposableLambda composableLambda8 = this.$label;
        ComposableLambda composableLambda9 = this.$visible;
        TabStyle tabStyle = this.$style;
        TabRowKt.TabRow(this.$content, this.$divider, this.$selectedContent, this.$unselectedContent, this.$indicator, this.$leadingContent, this.$trailingContent, this.$scrollable, tabPlacement, tabShape, this.$onTabSelected, composableLambda8, composableLambda9, tabStyle, composer, iUpdateChangedFlags, iUpdateChangedFlags1);
        return Unit.INSTANCE;
    }
}
