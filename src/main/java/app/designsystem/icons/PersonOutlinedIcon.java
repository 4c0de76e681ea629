/*
 * Loads the outlined person drawable as a Compose Painter, so it can only run inside composition
 * with the active Composer.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class PersonOutlinedIcon {
    public static final Painter getPersonOutlined(Composer composer) {
        // The replace group opened here is closed by endReplaceGroup after the optional trace end.
        composer.startReplaceGroup(-650466622);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-650466622, 0, -1, "my.beeline.hub.designsystem.icons.<get-PersonOutlined> (PeoplePersonOutlined.kt:8)");
        }

        // 0 is the changed mask for painterResource.
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_person_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();

        return painter;
    }
}
