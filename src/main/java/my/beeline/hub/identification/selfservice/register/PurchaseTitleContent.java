/*
 * Writes the localized IIN label from the held Localization in the theme's caption style. The flow
 * has three steps. First it reads the current InitiumTypography from its composition local, inside
 * a replace group of its own. Then it takes the caption TextStyle from it, and finally it hands
 * the label and that style to the text call.
 */
package my.beeline.hub.identification.selfservice.register;

import androidx.compose.ui.text.TextStyle;
import my.beeline.hub.designsystem.foundation.InitiumTypography;
import my.beeline.hub.designsystem.foundation.InitiumTypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PurchaseTitleContent implements kotlin.jvm.functions.Function2 {
    public final UserRegisterComponent.State.Localization purchase;

    public PurchaseTitleContent(UserRegisterComponent.State.Localization local) {
        this.purchase = local;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The label is drawn unless the low two flag bits equal 2 and the composer is skipping, as
        // with flags 2 or 6. In that case skipToGroupEnd keeps the earlier output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1080204456, intValue, -1, "my.beeline.hub.identification.selfservice.register.SimplifiedPurchaseContent.<anonymous>.<anonymous> (UserDataRegisterScreen.kt:506)");
            }
            // The typography lookup has its own replace group and its own trace span, nested
            // inside the outer span. Each start must be matched by its end in the same order, or
            // the group and trace structure stops balancing.
            composer.startReplaceGroup(379564860);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(379564860, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-typography> (InitiumTheme.kt:115)");
            }
            InitiumTypography typography = (InitiumTypography) composer.consume(InitiumTypographyKt.getLocalInitiumTypography());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            TextStyle caption = typography.getCaption();
            // Only the IIN label and the caption style are given; the zero, null and false
            // arguments carry no values of their own.
            Ym.d_2.b(this.purchase.iin, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, composer, 0, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
