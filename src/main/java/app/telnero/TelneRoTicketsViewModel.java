/*
 * Holds the state for a tickets screen. A status LiveData of one-shot events drives two chained
 * switchMaps, ending in combinedState. Posting a new event to statusLiveData therefore re-runs the
 * whole chain. The constructor posts the first event itself, so the data flows once something
 * observes combinedState. Because postValue delivers asynchronously, the first event reaches the
 * chain only after construction returns.
 */
package app.telnero;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.callbacks2.ResultLambda;

import my.beeline.hub.ui.common.base.BaseViewModel;

import my.beeline.hub.utils.Event;

import app.ui.actions.RefreshCommand;

import app.ui.actions.ResultHandler;

import kotlin.Unit;

import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepository;

import navigation4.Router;

public final class TelneRoTicketsViewModel extends BaseViewModel {
    public final MediatorLiveData combinedState;
    /**
     * Page counter; it starts at 0 and this class never changes it.
     */
    public int page;
    public final RefreshCommand refreshCommand;
    public final MutableLiveData<Event<Unit>> statusLiveData;
    public final TelneRoTicketsRepository ticketsRepository;
    public final Router userSession;

    public TelneRoTicketsViewModel(TelneRoTicketsRepository telneRoTicketsRepository,
                                     Router router) {
        this.ticketsRepository = telneRoTicketsRepository;
        this.userSession = router;
        MutableLiveData<Event<Unit>> status = new MutableLiveData<>();
        this.statusLiveData = status;
        this.refreshCommand = new RefreshCommand(21, this);

        // The outer switchMap maps each status event through ResultLambda; the inner one maps that
        // result through ResultHandler. Because the call returns a LiveData, the cast to
        // MediatorLiveData is needed to store it in the field.
        this.combinedState = (MediatorLiveData) Transformations.switchMap(Transformations.switchMap(status, new ResultLambda(20, this)), new ResultHandler(21, this));
        status.postValue(new Event<Unit>(Unit.INSTANCE));
    }
}
