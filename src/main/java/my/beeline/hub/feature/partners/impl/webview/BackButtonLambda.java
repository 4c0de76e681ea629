/*
 * Draws the back arrow icon used as the payment web view's back icon: the outlined left arrow
 * labelled "Back". One shared INSTANCE serves every use, because the lambda holds no state of its
 * own.
 */
package my.beeline.hub.feature.partners.impl.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import designsystem.icon.IconKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackButtonLambda implements Function2 {
    public static final BackButtonLambda INSTANCE = new BackButtonLambda();

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) rawChanged).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(801099814, intValue, -1, "my.beeline.hub.feature.partners.impl.webview.ComposableSingletons$PartnersPaymentWebViewContentKt.lambda$801099814.<anonymous> (PartnersPaymentWebViewContent.kt:36)");
            }
            // Only the label and the arrow image are given; the other arguments are null or 0L.
            // The trailing 6 and 26 are the flag arguments passed with this call.
            IconKt.Icon("Back", null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
