package datepicker;

import android.content.Context;

import androidx.compose.runtime.h_2;
import androidx.compose.runtime.n_2;
import base.Unit;
import app.di.function.Function0;
import app.di.function.Function2;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import app.designsystem.navbar.TopAppBarKt;

/**
 * Top-bar content for the date range picker; the dismiss and confirm slots are built as composable
 * lambdas from the captured state and callbacks.
 */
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
        h_2 composer = (h_2)composerArg;
        int changed = ((Number)changedArg).intValue();
        // skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !composer.k()) {
            // Trace markers run only while composition tracing is on and must stay paired with the
            // end call below.
            if (n_2.h()) {
                n_2.l("my.beeline.hub.designsystem.component.datepicker.InitiumDateRangePickerScreen.<anonymous> (InitiunDateRangePickerScreen.kt:35)", 312650435, changed, -1);
            }

            ComposableLambda singletonLambda = ComposableSingletons.emptyContentLambda;
            Function0<Unit> dismiss = this.onDismiss;
            ComposableLambda dismissLambda = ComposableLambdaFactory.composableLambda(1392320862, composer, new ScreenPreviewContent(0, dismiss));
            DatePickerState state = this.dateRangeState;
            Context currentContext = this.context;
            Function2<Long, Long, Unit> rangeSelected = this.onRangeSelected;
            // 3462 and 114 are the changed and default bitmasks the callee reads; they must match
            // its parameter order.
            TopAppBarKt.InitiumTopAppBar(singletonLambda, null, dismissLambda, ComposableLambdaFactory.composableLambda(523755989, composer, new DateRangePickerTopBar(currentContext, rangeSelected, state)), 0L, 0L, 0.0F, composer, 3462, 114);
            if (n_2.h()) {
                n_2.k();
            }
        } else {
            composer.F();
        }

        return Unit.INSTANCE;
    }

}
