/*
 * Composable content block that draws the settings gear icon, tinted with the Color2 held in the
 * captured State. Because the State is read inside invoke and not at construction, a later color
 * reaches the icon when this block recomposes.
 */
package ui.dashboard.components;

import app.designsystem.icons.GearSingleOutlinedIcon;
import designsystem.icon.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.graphics.Color2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DashboardTopBarSettingsLambda implements Function2 {
    public final State<Color2> $colorState$delegate;

    public DashboardTopBarSettingsLambda(State<Color2> colorState) {
        this.$colorState$delegate = colorState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) obj).intValue();
        // Skips only when the low two bits equal 2, meaning no force and nothing changed. For
        // example, 2 can skip, while 3 and 0 draw the icon.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(60375816, intValue, -1, "my.beeline.hub.ui.dashboard.components.DashboardTopBar.<anonymous>.<anonymous>.<anonymous> (DashboardTopBar.kt:93)");
            }
            // The tint is read through getValue on each draw, and its value field is passed as the
            // icon color.
            IconKt.Icon("settings", null, GearSingleOutlinedIcon.getGearSingleOutlined(composer2), null, ((Color2) this.$colorState$delegate.getValue()).value, composer2, 6, 10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
