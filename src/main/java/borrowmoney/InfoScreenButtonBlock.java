/*
 * Content lambda that draws an icon button which calls onClick, with the shared back-arrow lambda
 * from BorrowMoneyInfoSingletons as its content. The body is skipped only when the low two flag
 * bits equal 2 and the composer reports skipping; in that case it jumps to the group end.
 * Otherwise the body runs, wrapped in trace start and end calls while tracing is active.
 */
package borrowmoney;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import designsystem.buttons.InitiumIconButtonKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InfoScreenButtonBlock implements Function2 {
    public final Function0<Unit> onClick;

    public InfoScreenButtonBlock(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changedFlags = ((Number) changedObject).intValue();
        // Example: flags 2 with getSkipping true take the skip branch. Flags 0, 1 or 3 run the
        // body whatever the composer reports.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1556603912, changedFlags, -1, "my.beeline.hub.ui.borrowmoney.BorrowMoneyInfoScreen.<anonymous>.<anonymous>.<anonymous> (BorrowMoneyInfoScreen.kt:38)");
            }
            InitiumIconButtonKt.InitiumIconButton(this.onClick, null, false, null, (Function2) BorrowMoneyInfoSingletons.singletonLambda, composer, 24576, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
