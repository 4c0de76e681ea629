/*
 * Coroutine body that copies the view model's current auth token and user id into its UI state
 * flow. It never suspends. It reads the state, builds a replacement through WebViewUiState.copy
 * with false, the token, the user id and 23, and tries to swap that replacement in atomically. If
 * the swap fails, it repeats the whole step.
 */
package webview2;

import app.auth2.AuthInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.calsavo.forteid.presentation.webview.ui.WebViewScreenKt$WebViewScreen$4$1", f = "WebViewScreen.kt", l = {}, m = "invokeSuspend")
public final class WebViewScreenEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebViewModel $viewModel;

    public WebViewScreenEffect(WebViewModel webViewModel, Continuation<? super WebViewScreenEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = webViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; each launch gets a fresh instance that carries over only
        // the view model.
        return (Continuation<Unit>) (Continuation) new WebViewScreenEffect(this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit; since the body never suspends, the caller receives Unit
        // directly.
        return ((WebViewScreenEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with is a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        WebViewModel viewModel = this.$viewModel;
        MutableStateFlow mutableUiState;
        Object obj2;
        WebViewUiState latestUiState;
        AuthInfo authInfo;
        // Retry until the state is replaced without a concurrent update in between.
        do {
            mutableUiState = viewModel.mutableUiState;
            obj2 = mutableUiState.getValue();
            WebViewUiState webViewUiState = (WebViewUiState) obj2;
            latestUiState = webViewUiState;
            authInfo = viewModel.authInfo;
        } while (!mutableUiState.compareAndSet(obj2, WebViewUiState.copy(latestUiState, false, authInfo.getToken(), authInfo.getUserId(), 23)));
        return Unit.INSTANCE;
    }
}
