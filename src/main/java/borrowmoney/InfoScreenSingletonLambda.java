/*
 * Stateless content lambda that draws the left-arrow outlined icon. BorrowMoneyInfoSingletons
 * wraps its single INSTANCE under the same key that is used here for tracing. It applies the usual
 * skip check: jump to the group end when the low flag bits equal 2 and the composer is skipping.
 */
package borrowmoney;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon;

import designsystem.icon.IconKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class InfoScreenSingletonLambda implements Function2 {
    /**
     * The class has no fields, so this one object can serve every call.
     */
    public static final InfoScreenSingletonLambda INSTANCE = new InfoScreenSingletonLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changedFlags = ((Number) changedObject).intValue();
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-514796836, changedFlags, -1, "my.beeline.hub.ui.borrowmoney.ComposableSingletons$BorrowMoneyInfoScreenKt.lambda$-514796836.<anonymous> (BorrowMoneyInfoScreen.kt:39)");
            }
            // The arrow vector is fetched through the composer on each run that is not skipped,
            // then passed to Icon.
            IconKt.Icon(null, null, ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
