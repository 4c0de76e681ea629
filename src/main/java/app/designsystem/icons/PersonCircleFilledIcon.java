/*
 * Supplies the filled person-in-circle icon as a Compose Painter, loaded from its drawable inside
 * a replace group on the given Composer.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class PersonCircleFilledIcon {
    public static final Painter getPersonCircleFilled(Composer composer) {
        // The group key is a fixed constant for this call site.
        composer.startReplaceGroup(-1952733614);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1952733614, 0, -1, "my.beeline.hub.designsystem.icons.<get-PersonCircleFilled> (PeoplePersonCircleFilled.kt:8)");
        }

        // The Painter is built while the group is open and returned after the group closes.
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_person_circle_filled, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
