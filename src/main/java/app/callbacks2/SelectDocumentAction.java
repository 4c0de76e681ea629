/*
 * Sets the DOCUMENT option in a shared state, then launches a coroutine in the given scope that
 * works on the bottom sheet scaffold state. The state is set first, so anything that reads it
 * already sees DOCUMENT when the coroutine runs.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.BottomSheetScaffoldState;

public final class SelectDocumentAction implements Function0 {
    public final androidx.compose.runtime.MutableState documentTypeState;
    public final CoroutineScope scope;
    /**
     * This holds the bottom sheet scaffold state passed to the coroutine, whatever its name
     * suggests.
     */
    public final BottomSheetScaffoldState viewModel;

    public SelectDocumentAction(androidx.compose.runtime.MutableState mutableState, CoroutineScope coroutineScope, BottomSheetScaffoldState bottomSheetScaffoldState) {
        this.documentTypeState = mutableState;
        this.scope = coroutineScope;
        this.viewModel = bottomSheetScaffoldState;
    }

    @Override
    public final Object invoke() {
        // This write must come before the launch for the state to be set when the sheet coroutine
        // starts.
        this.documentTypeState.setValue(ScreenOption.DOCUMENT);
        DocTypeSheetCoroutine coroutine = new DocTypeSheetCoroutine(this.viewModel);
        // Context and start mode are the defaults; the coroutine runs in the given scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }
}
