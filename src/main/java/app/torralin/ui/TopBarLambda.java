/*
 * A composable lambda body that draws the top bar's navigation icon button. It wires the captured
 * click callback to InitiumIconButton together with an icon taken from
 * WeldeTecOrderDetailsContentSingletons. When the incoming flags allow skipping and the composer
 * is skipping, nothing is drawn.
 */
package app.torralin.ui;

import androidx.compose.runtime.Composer;
import designsystem.buttons.InitiumIconButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarLambda implements Function2 {
    public final Function0<Unit> onNavigationClick;

    public TopBarLambda(Function0<Unit> onNavigationClick1) {
        this.onNavigationClick = onNavigationClick1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // A low two-bit value of 2 with a skipping composer jumps to skipToGroupEnd. For example,
        // flags 2 skip, while flags 0 draw the button.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(98561909, intValue, -1, "my.beeline.hub.feature.torralin.presentation.WeldeTecOrderDetailsTopBar.<anonymous> (WeldeTecOrderDetailsContent.kt:226)");
            }
            // The icon composable is fetched from the shared singleton instance on each drawing
            // pass.
            Function2 backIcon = WeldeTecOrderDetailsContentSingletons.INSTANCE.getBackIconComposable();
            // Only the click callback and the icon are supplied. The other parameters are null or
            // false, and the two trailing integers are fixed.
            InitiumIconButtonKt.InitiumIconButton(this.onNavigationClick, null, false, null, backIcon, composer, 24576, 14);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
