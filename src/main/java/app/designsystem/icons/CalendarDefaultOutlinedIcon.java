/*
 * Returns the outlined calendar icon as a Painter. The resource lookup happens inside a composer
 * replace group that is opened first and closed last.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class CalendarDefaultOutlinedIcon {
    public static final Painter getCalendarDefaultOutlined(Composer composer) {
        // This key constant identifies the group to the composer.
        composer.startReplaceGroup(-962705020);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-962705020, 0, -1, "my.beeline.hub.designsystem.icons.<get-CalendarDefaultOutlined> (TimeCalendarDefaultOutlined.kt:8)");
        }

        // The third argument, 0, is the changed mask handed to painterResource.
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_calendar_default_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
