/*
 * Provides the outlined question-mark circle icon as a Compose Painter, read from a drawable
 * resource during composition.
 */
package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class QuestionMarkCircleOutlinedIcon {
    public static final Painter getQuestionMarkCircleOutlined(Composer composer) {
        // Opens a keyed replace group that must be closed on the one return path, which the
        // endReplaceGroup call below does.
        composer.startReplaceGroup(91232788);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(91232788, 0, -1, "my.beeline.hub.designsystem.icons.<get-QuestionMarkCircleOutlined> (MarkQuestionMarkCircleOutlined.kt:8)");
        }

        // painterResource is composable, so it runs inside this open group.
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_question_mark_circle_outlined, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return painter;
    }
}
