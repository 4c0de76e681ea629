/*
 * Compose restart callback for a composable with twelve value parameters. invoke casts its first
 * argument to the Composer and reruns ConnectServiceBottomSheetContent with the captured values in
 * constructor order, placing the Composer after content, then returns Unit.
 */
package bottomsheet2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.collections.immutable.ImmutableList;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


import purchase.PurchaseState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restarts ConnectServiceBottomSheetContent with the captured arguments on recomposition.
public final class SectionLambda implements Function2 {
    public final PurchaseState stateHolder;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String caption;
    public final Function0 leadingAction;
    public final Function0 trailingAction;
    public final Function0 footerAction;
    public final Modifier modifier;
    public final String tag;
    public final ImmutableList colors;
    public final Function1 content;
    /**
     * Two masks are kept because the target takes two change masks after the Composer, followed by
     * the defaults value.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SectionLambda(PurchaseState stateHolder, String title, String subtitle, String label, String caption, Function0 leadingAction, Function0 trailingAction, Function0 footerAction, Modifier modifier, String tag, ImmutableList colors, Function1 content, int changed, int changed1, int defaults) {
        this.stateHolder = stateHolder;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.caption = caption;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.footerAction = footerAction;
        this.modifier = modifier;
        this.tag = tag;
        this.colors = colors;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only the first mask gets bit 0 set before updateChangedFlags; changed1 goes through
        // updateChangedFlags as it is, and defaults passes untouched. For example changed 8 and
        // changed1 8 go in as 9 and 8.
        ConnectServiceBottomSheetContentKt.ConnectServiceBottomSheetContent(this.stateHolder, this.title, this.subtitle, this.label, this.caption, this.leadingAction, this.trailingAction, this.footerAction, this.modifier, this.tag, this.colors, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
