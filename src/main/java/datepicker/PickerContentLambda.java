/*
 * Singleton composable body that draws the cross-outlined icon, used as the icon of the picker's
 * close button through ComposableSingletons.pickerContentLambda. It skips its group when the low
 * two bits of the flags equal 2 and the composer is skipping; otherwise it draws the icon between
 * trace markers.
 */
package datepicker;

import designsystem.icon.IconKt;
import app.designsystem.icons.CrossDefaultOutlinedIcon;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PickerContentLambda implements Function2 {
    public static final PickerContentLambda instance = new PickerContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1492472510, intValue, -1, "my.beeline.hub.designsystem.component.datepicker.ComposableSingletons$InitiunDateRangePickerScreenKt.lambda$-1492472510.<anonymous> (InitiunDateRangePickerScreen.kt:39)");
            }
            // The icon image is fetched through the composer on each run, not held by this
            // singleton.
            IconKt.Icon(null, null, CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 6), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
