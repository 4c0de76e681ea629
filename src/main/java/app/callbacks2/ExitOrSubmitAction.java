/*
 * Runs one of two actions as a no-argument callback, picked by the constructor's mode. Mode 0 sets
 * the EXIT option in a shared screen state and launches a coroutine that works on the bottom sheet
 * scaffold state. Mode 1 asks the dashboard's router delegate to show an error for the current
 * page key, then runs the completion callback.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.di5.DashboardView;
import app.di5.WeldeTecComponent;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.BottomSheetScaffoldState;

public final class ExitOrSubmitAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final androidx.compose.runtime.MutableState state;
    public final Object navigator;
    public final Object onDone;

    public ExitOrSubmitAction(androidx.compose.runtime.MutableState state, CoroutineScope coroutineScope, BottomSheetScaffoldState bottomSheetScaffoldState) {
        this.mode = 0;
        this.state = state;
        this.navigator = coroutineScope;
        this.onDone = bottomSheetScaffoldState;
    }

    public ExitOrSubmitAction(DashboardView dashboardView, Function0 function0, androidx.compose.runtime.MutableState state) {
        this.mode = 1;
        this.navigator = dashboardView;
        this.onDone = function0;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The option is set before the coroutine is launched, so readers of the state
                // already see EXIT when the sheet coroutine runs.
                this.state.setValue(ScreenOption.EXIT);
                ExitSheetCoroutine coroutine = new ExitSheetCoroutine((BottomSheetScaffoldState) onDone);
                // Mask 3 leaves both the context and the start mode at their defaults, so the
                // coroutine runs in the scope's own context.
                BuildersKt.launch$default((CoroutineScope) navigator, null, null, coroutine, 3, null);
                return Unit.INSTANCE;
            default:
                WeldeTecComponent router = ((DashboardView) navigator).getRouter();
                String key = ((DashboardView.DashboardState) state.getValue()).getCurrentPageKey();
                // A page state with no key sends an empty string to showError instead of null.
                if (key == null) {
                    key = "";
                }
                router.delegate.showError(key);
                ((Function0) onDone).invoke();
                return Unit.INSTANCE;
        }
    }
}
