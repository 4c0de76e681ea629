/*
 * Holds the arguments of one categoryFilterItem call of WeldeTecOrderFilterBottomSheetsKt and runs
 * that call again each time it is invoked with a composer and an Integer of change flags.
 */
package obbefen.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderCategory;

public final class CategoryCardContent implements Function2 {
    public final WeldeTecOrderCategory category;
    public final boolean expanded;
    public final Function0 onClick;
    public final Modifier modifier;

    public CategoryCardContent(WeldeTecOrderCategory category, boolean expanded, Function0 onClick, Modifier modifier, int mask) {
        this.category = category;
        this.expanded = expanded;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only bit 0 is set in the flags passed on (value 1). The Integer received is cast but its
        // value is not read, so a null or non-Integer argument throws before anything is drawn.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        WeldeTecOrderFilterBottomSheetsKt.categoryFilterItem(category, expanded, onClick, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
