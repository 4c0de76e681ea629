/*
 * View model for the force-update screen. The constructor builds a fixed UI state once from the
 * translator and the details arguments. It also exposes a shared flow that onUpdateClicked emits
 * into from a coroutine in the inherited scope, and dismiss leaves through the router. Nothing
 * here keeps the mutable state flow, so state keeps its first value.
 */
package forceupdate;

import app.productdetails.DetailsArgs;

import app.screens3.ScreenNavigator;

import app.viewmodel2.ScopedViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import localization.Translator;

import kotlinx.coroutines.flow.FlowKt;

import navigation4.Router;

public final class UpdateViewModel extends ScopedViewModel {
    public final SharedFlow<Unit> stateFlow;
    public final StateFlow<ForceUpdateContract.State> state;
    public final FlowCollector<Unit> flow;
    public final Router dispatcher;
    public final DetailsArgs args;
    public final ScreenNavigator scope10;

    /**
     * Groups the repository, router and translator that the constructor takes along with
     * DetailsArgs.
     */
    public static final class UpdateArgs {
        public final Router dispatcher;
        public final Translator strings;
        public final ScreenNavigator repository;

        public UpdateArgs(ScreenNavigator repository, Router dispatcher, Translator strings) {
            this.repository = repository;
            this.dispatcher = dispatcher;
            this.strings = strings;
        }
    }

    public UpdateViewModel(ScreenNavigator repository, Router dispatcher, Translator strings, DetailsArgs args) {
        this.scope10 = repository;
        this.dispatcher = dispatcher;
        this.args = args;
        // The first State flag is true exactly when args has a detailsUrl, and args must not be
        // null. The four labels are translated only once, at construction.
        this.state = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new ForceUpdateContract.State(args.detailsUrl != null, new ForceUpdateContract.State.Localization(strings.translate("update_available"), strings.translate("version_old"), strings.translate("update"), strings.translate("more_details")))));
        // With no replay and no buffer under SUSPEND, an emit waits until every active collector
        // has taken the value, and an event emitted while nothing collects is lost.
        this.flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Collectors get a read-only view, so only this class can emit through flow.
        this.stateFlow = FlowKt.asSharedFlow((MutableSharedFlow<Unit>) this.flow);
    }

    /**
     * Sends the update event in this view model's scope; the screen's effect opens the store page.
     */
    public final void onUpdateClicked() {
        // Returns at once, and the emit happens later in the launched coroutine.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (launched, continuation) -> UpdateClickedSuspendLambdaKt.onUpdateClickedBody(this, continuation));
    }

    /**
     * Leaves the screen through the router.
     */
    public final void dismiss() {
        this.dispatcher.back();
    }
}
