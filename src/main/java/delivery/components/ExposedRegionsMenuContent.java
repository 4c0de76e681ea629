/*
 * Draws the trailing chevron of the regions dropdown: an up chevron when the expanded flag given
 * at construction is true, a down chevron otherwise. Each branch sits in its own replace group
 * with its own key, so switching state replaces the icon instead of reusing the other branch's
 * slots.
 */
package delivery.components;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import app.designsystem.icons.ChevronDefaultDownOutlinedIcon;
import app.designsystem.icons.ChevronDefaultUpOutlinedIcon;
import designsystem.icon.IconKt;
import kotlin.Unit;

public final class ExposedRegionsMenuContent implements kotlin.jvm.functions.Function2 {
    public final boolean $expanded;

    public ExposedRegionsMenuContent(boolean expanded) {
        this.$expanded = expanded;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1084435799, changed, -1, "my.beeline.hub.feature.delivery.components.ExposedRegionsDropdownMenuBox.<anonymous>.<anonymous> (ExposedRegionsDropdownMenuBox.kt:41)");
        }
        // For example, expanded = true opens group 317150511 and shows the up chevron, while false
        // opens 317356909 and shows the down one. Each startReplaceGroup is closed by
        // endReplaceGroup in the same branch, which keeps the composer's group stack balanced.
        if (this.$expanded) {
            composer.startReplaceGroup(317150511);
            IconKt.Icon(null, null, ChevronDefaultUpOutlinedIcon.getChevronDefaultUpOutlined(composer), null, 0L, composer, 6, 26);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(317356909);
            IconKt.Icon(null, null, ChevronDefaultDownOutlinedIcon.getChevronDefaultDownOutlined(composer, 0), null, 0L, composer, 6, 26);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
