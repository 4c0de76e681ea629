/*
 * Content lambda that shows the captured text through the design-system Text composable, with
 * every other Text argument left null or zero. It skips to the group end when the low two flag
 * bits equal 2 and the composer is skipping. Otherwise it emits the text between trace calls.
 */
package borrowmoney;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.designsystem.text.TextKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class InfoTextComposable implements Function2 {
    public final String text;

    public InfoTextComposable(String text) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changedFlags = ((Number) changedObject).intValue();
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(336080698, changedFlags, -1, "my.beeline.hub.ui.borrowmoney.BorrowMoneyInfoScreen.<anonymous>.<anonymous>.<anonymous> (BorrowMoneyInfoScreen.kt:45)");
            }
            // The text is fixed at construction, so showing a different string needs a new
            // instance.
            TextKt.Text(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
