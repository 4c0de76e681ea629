/*
 * Stateless composable body that draws a left-arrow icon and is shared through its single
 * INSTANCE. It first checks the change flags. When the low two bits equal 2 and the composer is
 * skipping, it skips the whole group. Otherwise it draws the icon between optional trace start and
 * end events.
 */
package app.feature.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import designsystem.icon.IconKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import kotlin.Unit;

public final class OtpBackIconContent implements Function2 {
    public static final OtpBackIconContent INSTANCE = new OtpBackIconContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-55192994, changed, -1, "my.beeline.hub.feature.mnp.otp.ComposableSingletons$OtpScreenKt.lambda$-55192994.<anonymous> (OtpScreen.kt:61)");
            }
            // The arrow painter is looked up through the composer with flags 0. The icon call gets
            // fixed flags 6 and defaults mask 26, which sets bits 1, 3 and 4.
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
