/*
 * Composable top-bar body for a date range picker screen. It renders InitiumTopAppBar with a
 * static empty title lambda and two remembered composable lambdas. One is built from
 * ScreenPreviewContent with onDismiss. The other is built from DateRangePickerTopBar with the
 * context, the picker state and onRangeSelected. Only this lambda's stored fields flow into those
 * slots, and the incoming changed bits decide whether the body runs at all.
 */
package datepicker;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.designsystem.navbar.TopAppBarKt;

public final class DateRangePickerContent2 implements Function2 {
    public final Function0<Unit> onDismiss;
    public final Context context;
    public final Function2<Long, Long, Unit> onRangeSelected;
    public final DatePickerState dateRangeState;

    public DateRangePickerContent2(DatePickerState dateRangeState, Context context, Function0 onDismiss, Function2 onRangeSelected) {
        this.onDismiss = onDismiss;
        this.context = context;
        this.onRangeSelected = onRangeSelected;
        this.dateRangeState = dateRangeState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(312650435, changed, -1, "my.beeline.hub.designsystem.component.datepicker.InitiumDateRangePickerScreen.<anonymous> (InitiunDateRangePickerScreen.kt:35)");
            }

            ComposableLambda singletonLambda = ComposableSingletons.emptyContentLambda;
            Function0<Unit> dismiss = this.onDismiss;
            // rememberComposableLambda keeps one lambda per key across recompositions and updates
            // its captured body, so the app bar receives a stable instance. The call's changed
            // flags are 54.
            ComposableLambda dismissLambda = ComposableLambdaKt.rememberComposableLambda(1392320862, true, new ScreenPreviewContent(0, dismiss), composer, 54);
            DatePickerState state = this.dateRangeState;
            Context currentContext = this.context;
            Function2<Long, Long, Unit> rangeSelected = this.onRangeSelected;
            // Mask 114 (binary 1110010) leaves arguments 1, 4, 5 and 6 at their defaults, matching
            // the null and zero values passed there. The changed flags passed are 3462.
            TopAppBarKt.InitiumTopAppBar(singletonLambda, null, dismissLambda, ComposableLambdaKt.rememberComposableLambda(523755989, true, new DateRangePickerTopBar(currentContext, rangeSelected, state), composer, 54), 0L, 0L, 0.0F, composer, 3462, 114);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
