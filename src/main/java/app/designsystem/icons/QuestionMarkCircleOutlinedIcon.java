package app.designsystem.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import painter.Painter;
import resources.DrawableResources;

public final class QuestionMarkCircleOutlinedIcon {
    /**
     * Shared icon pattern; no changed argument, so 0 goes to l.
     */
    public static final Painter getQuestionMarkCircleOutlined(Composer composer) {
        composer.N(91232788);
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.designsystem.icons.<get-QuestionMarkCircleOutlined> (MarkQuestionMarkCircleOutlined.kt:8)", 91232788, 0, -1);
        }

        // Keep the lookup between N and H and the guarded calls paired.
        Painter painter = DrawableResources.painterResource(composer, 2131231835);
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
        composer.H();
        return painter;
    }
}
