/*
 * Composable body that draws the expand chevron for one environment row. It animates a rotation
 * angle from the item's isExpanded flag, rotates the chevron icon by that angle, and tints it from
 * the theme's label colors according to isError. The item is fixed at construction, and the
 * animated angle is the only state involved.
 */
package devpanel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import animation.AnimateAsStateKt;
import designsystem.icon.IconKt;
import app.designsystem.icons.ChevronDefaultDownOutlinedIcon;
import app.platform.bridge.ComposeUpdater;
import app.theme.colors.LabelColors;
import app.theme.colors.MainColors;
import kotlin.Unit;
import errors.MessageFormatter;
import kotlin.jvm.functions.Function2;
import modifiers.RotateModifiers;
import theme.AppThemeKt;
import androidx.compose.ui.graphics.painter.Painter;
import ui.models.EnvironmentUiModel;

public final class EnvironmentItemContent implements Function2 {
    public final EnvironmentUiModel $item;

    public EnvironmentItemContent(EnvironmentUiModel environmentUiModel) {
        this.$item = environmentUiModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Painter chevronDefaultDownOutlined;
        long tint;
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and composer.getSkipping()
        // also holds. Every other case draws the icon.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1129302981, intValue, -1, "my.beeline.hub.feature.devpanel.presentation.environmentItems.<anonymous>.<anonymous> (DevPanelContent.kt:145)");
            }
            EnvironmentUiModel environmentUiModel = this.$item;
            // The target angle is 180 when expanded and 0 when collapsed. animateFloatAsState
            // returns a State that moves toward the target across recompositions, so toggling
            // isExpanded turns the chevron smoothly instead of jumping.
            State rotation = AnimateAsStateKt.animateFloatAsState(environmentUiModel.isExpanded ? 180.0f : 0.0f, null, composer, 0, 30);
            // Reads the current animated value, for example 90 midway through expanding, and
            // applies it as the rotation of the icon's modifier.
            Modifier rotatedModifier = RotateModifiers.rotate(Modifier.Companion, ((Number) rotation.getValue()).floatValue());
            chevronDefaultDownOutlined = ChevronDefaultDownOutlinedIcon.getChevronDefaultDownOutlined(composer, 0);
            // isError is read once, so the branch choice and the tint are based on the same value.
            boolean isError = environmentUiModel.isError;
            // Both branches read the same theme color set from AppThemeKt.getLocalAppColors(). Only the
            // label color differs: negative for an error row, primary otherwise.
            if (isError) {
                // Both branches end with two endReplaceGroup calls, so either path closes the same
                // groups on the composer; keep them in step when editing one branch.
                if (ComposeUpdater.startGroupsTracing(-1366544883, composer, -570432651)) {
                    ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                // consume reads the MainColors provided through getLocalAppColors, so the tint
                // follows whatever theme encloses this row.
                MainColors mainColors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                LabelColors labelColors = mainColors.getLabel();
                composer.endReplaceGroup();
                tint = labelColors.getNegative();
            } else {
                if (isError) {
                    throw MessageFormatter.createGroupError(composer, -1366547607);
                }
                if (ComposeUpdater.startGroupsTracing(-1366542580, composer, -570432651)) {
                    ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                }
                MainColors mainColors2 = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                LabelColors labelColors2 = mainColors2.getLabel();
                composer.endReplaceGroup();
                tint = labelColors2.primary;
            }
            // Draws the chevron painter using the rotated modifier and the tint chosen above.
            IconKt.Icon(null, rotatedModifier, chevronDefaultDownOutlined, null, tint, composer, 6, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
