/*
 * A stateless composable body, shared through one instance, that draws the left-arrow outlined
 * icon from the design system. Like the other bodies, it skips when the changed flags allow, and
 * it otherwise emits the icon between trace markers that are written only while tracing is active.
 */
package app.mnp.number;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import designsystem.icon.IconKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextFieldPreviewLambda implements Function2 {
    public static final TextFieldPreviewLambda instance = new TextFieldPreviewLambda();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer realComposer = (Composer) object;
        int n = ((Number) object2).intValue();
        if ((n & 0x3) == 2 && realComposer.getSkipping()) {
            realComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-849091082, n, -1, "my.beeline.hub.feature.mnp.number.ComposableSingletons$PhoneNumberScreenKt.lambda$-849091082.<anonymous> (PhoneNumberScreen.kt:72)");
            }
            // The icon vector is fetched through the current composer on every pass that is not
            // skipped.
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(realComposer, 0), null, 0L, realComposer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
