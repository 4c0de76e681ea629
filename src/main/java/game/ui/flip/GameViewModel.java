/*
 * View model for the game screen. Its resultState LiveData loads game data through the repository
 * and preferences whenever a new Event is posted to results. It also exposes four hot flows, for
 * retry, loading, error and dismiss signals, each as a read-only SharedFlow over a private mutable
 * one. refresh runs its work in a coroutine tied to the view model's lifetime.
 */
package game.ui.flip;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.SharedFlow;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import androidx.lifecycle.MediatorLiveData;

import androidx.lifecycle.Transformations;

import my.beeline.hub.utils.Event;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;

import my.beeline.hub.ui.common.base.BaseViewModel;

import kotlinx.coroutines.BuildersKt;

import my.beeline.hub.game.repository.GameRepository;

import response.ResponseFragment$DetailresponseFragment4;

import my.beeline.hub.data.preferences.Preferences;

public final class GameViewModel extends BaseViewModel {
    public final SharedFlow dismissState;
    public final MutableSharedFlow retryFlow;
    public final SharedFlow retryState;
    public final MutableSharedFlow loadingFlow;
    public final SharedFlow loadingState;
    public final MutableSharedFlow errorFlow;
    public final SharedFlow errorState;
    public final MutableSharedFlow dismissFlow;
    public final MediatorLiveData resultState;
    public final MutableLiveData<Event<Unit>> results = new MutableLiveData<>();

    public GameViewModel(GameRepository gameRepository, Preferences preferences) {
        // switchMap runs the mapping again for every new Event, and the returned LiveData is cast
        // to MediatorLiveData. Observers see only the latest inner source.
        this.resultState = (MediatorLiveData) Transformations.switchMap(this.results, new ResponseFragment$DetailresponseFragment4(gameRepository, 4, preferences));
        // Replay 0 and buffer 0 with SUSPEND: emit waits until every current collector takes the
        // value. A value emitted with no collector is dropped, so screens must be collecting
        // before signals are sent.
        this.retryFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.retryState = FlowKt.asSharedFlow(this.retryFlow);
        this.loadingFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.loadingState = FlowKt.asSharedFlow(this.loadingFlow);
        this.errorFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.errorState = FlowKt.asSharedFlow(this.errorFlow);
        this.dismissFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.dismissState = FlowKt.asSharedFlow(this.dismissFlow);
        // Posting the first Event sets off the initial load in the constructor. postValue hands it
        // to the main thread, and resultState delivers it once it is observed.
        this.results.postValue(new Event<>(Unit.INSTANCE));
    }

    public final void refresh() {
        // Launched in viewModelScope, so the refresh coroutine is cancelled when the view model is
        // cleared.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new GameViewModel$refresh$1(this, null), 3);
    }
}
