/*
 * Draws an icon button that calls the captured onClick, as a Compose content lambda. The button
 * content is always UserDataInfoSingletons.backButtonLambda. Since that lambda is a shared
 * singleton, onClick is the only thing that differs between instances.
 */
package identification2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.buttons.InitiumIconButtonKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentScaffold implements Function2 {

    public final Function0<Unit> onClick;

    public ContentScaffold(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = ((Number) o2).intValue();
        // Skips only when the low two bits of $changed equal 2 and getSkipping() is true; any
        // other value redraws the button.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1286377716, $changed, -1, "my.beeline.hub.identification.selfservice.PageContent.<anonymous>.<anonymous> (UserDataInfo.kt:301)");
            }
            // The first read of backButtonLambda runs UserDataInfoSingletons' static initializer,
            // which builds both singleton lambdas at once.
            InitiumIconButtonKt.InitiumIconButton(onClick, null, false, null, (Function2) UserDataInfoSingletons.backButtonLambda, $composer, 24576, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
