/*
 * Backs the recommendations screen. It keeps a status flow, and its constructor launches a
 * coroutine that loads the stored session status into that flow. The status starts as
 * WeldeTecStatus.Unknown and is exposed read-only through internetStatusFlow. onBack delegates to
 * the Router. openChat and startFix each log one named event through the ScreenNavigator, carrying
 * a one-entry map built from the stored sub account.
 */
package syritro.recommendations;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function2;

import app.screens3.ScreenNavigator;

import navigation4.Router;

import app.analytics8.Event;

import my.beeline.hub.ui.common.base.BaseViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import my.beeline.hub.data.models.fmc.WeldeTecStatus;
import my.beeline.hub.data.preferences.Preferences;

public final class SyriTroRecommendationsViewModel extends BaseViewModel implements RecommendationsActions {
    public final ScreenNavigator analytics;
    public final Preferences preferences;
    /**
     * Writable source of the status; internetStatusFlow is a read-only view of this same flow.
     */
    public final MutableStateFlow internetStatus;
    public final StateFlow internetStatusFlow;
    public final Router navigator;

    public SyriTroRecommendationsViewModel(Preferences preferences, ScreenNavigator screenNavigator, Router router) {
        this.preferences = preferences;
        this.analytics = screenNavigator;
        this.navigator = router;
        // Seeded with Unknown, so collectors have a value before the stored status is loaded.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(WeldeTecStatus.Unknown.INSTANCE);
        this.internetStatus = mutableStateFlow;
        this.internetStatusFlow = FlowKt.asStateFlow(mutableStateFlow);
        @DebugMetadata(c = "my.beeline.android.syritro.features.recommendations.SyriTroRecommendationsViewModel$1", f = "SyriTroRecommendationsViewModel.kt", l = {}, m = "invokeSuspend")
        final class LoadInternetStatus extends SuspendLambda implements Function2<Object, Object, Object> {
            public LoadInternetStatus(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
                // Ignores the scope argument and builds a fresh coroutine instance tied to the
                // given continuation.
                return (Continuation<Unit>) (Continuation) new LoadInternetStatus(continuation);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                return ((LoadInternetStatus) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                ResultKt.throwOnFailure(o);
                SyriTroRecommendationsViewModel viewModel = SyriTroRecommendationsViewModel.this;
                // Preferences are read once; each retry of the loop below converts the same string
                // again with fromValue.
                String weldeTecSessionStatus = viewModel.preferences.getWeldeTecSessionStatus();
                // Compare-and-set retry: if another write changes the value between getValue and
                // compareAndSet, the loop reads again. With no competing write, it succeeds on the
                // first pass.
                MutableStateFlow statusFlow;
                Object value;
                // Replaces the current status with the one stored in preferences
                do {
                    statusFlow = viewModel.internetStatus;
                    value = statusFlow.getValue();
                } while (!statusFlow.compareAndSet(value, WeldeTecStatus.Companion.fromValue(weldeTecSessionStatus)));
                return Unit.INSTANCE;
            }
        }
        // Launched last, so preferences and internetStatus are already assigned when the coroutine
        // reads them. It runs in the ViewModel scope with the default start.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadInternetStatus(null));
    }

    @Override
    public final void onBack() {
        this.navigator.back();
    }

    @Override
    public final void openChat() {
        // The event map has a single entry, keyed by the sub account with a null value; startFix
        // builds the same map.
        this.analytics.logEvent(new Event("FIX_DIAGNOSTICS_CHATBOT", MapsKt.mapOf(new Pair(this.preferences.getSubAccount(), null))));
    }

    @Override
    public final void startFix() {
        this.analytics.logEvent(new Event("FIX_DIAGNOSTICS_START", MapsKt.mapOf(new Pair(this.preferences.getSubAccount(), null))));
    }
}
