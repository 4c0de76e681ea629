/*
 * Composable body that draws the person-circle icon. It skips itself when Compose reports no
 * changes, and otherwise loads the drawable as a Painter inside a replace group and hands it to
 * the design-system Icon. The trace calls run only while a composition trace is active.
 */
package lifestyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import designsystem.icon.IconKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

public final class AccountAccessLambdaContent implements Function2 {
    /**
     * Keeps no state, so one shared instance serves every use. ComposableSingletons wraps it.
     */
    public static final AccountAccessLambdaContent INSTANCE = new AccountAccessLambdaContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the low two bits equal 2 and the composer allows skipping, the previous output is
        // reused and no painter is loaded.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1904060241, intValue, -1, "my.beeline.hub.ui.lifestyle.presentation.ComposableSingletons$AccountAccessKt.lambda$1904060241.<anonymous> (AccountAccess.kt:92)");
            }
            // The replace-group key must match endReplaceGroup below. Leaving one out unbalances
            // the composer's group stack.
            composer.startReplaceGroup(731934738);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(731934738, 0, -1, "my.beeline.hub.designsystem.icons.<get-PersonCircleOutlined> (PeoplePersonCircleOutlined.kt:8)");
            }
            // The painter is looked up through the composer, so it is remembered across
            // recompositions.
            Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.ic_person_circle_outlined, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // The painter goes in as the third argument. The 6 and 26 are the changed and defaults
            // values for this call.
            IconKt.Icon("", null, painterResource, null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
