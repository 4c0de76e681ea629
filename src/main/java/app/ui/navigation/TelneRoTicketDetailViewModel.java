/*
 * Turns one-shot trigger events into repository loads: each of the three trigger LiveData feeds a
 * switchMap, so posting an Event swaps the source its output observes. The receipt chain passes
 * through a second switchMap via CaseDispatchFunction, and the win request reads betId at trigger
 * time.
 */
package app.ui.navigation;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.callbacks2.CaseDispatchFunction;
import app.callbacks2.ResultDispatchHandler;
import my.beeline.hub.data.models.custom.Resource;
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoRequestWinResponse;
import my.beeline.hub.ui.common.base.BaseViewModel;
import my.beeline.hub.utils.Event;

import kotlin.Unit;

import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepository;

public final class TelneRoTicketDetailViewModel extends BaseViewModel {
    public String qrUrl;
    public final TelneRoTicketsRepository repository;
    public long selectedTicketId;
    public Long ticketCode;
    public Long ticketNumber;
    /** Set from the last receipt loaded (app.callbacks2.CaseDispatchFunction, else branch); null until then. */
    public Long txnId;
    public Long betId;
    public String ticketStatus;
    public final MutableLiveData<Event<Long>> ticketIdTrigger = new MutableLiveData<>();
    /**
     * Field initializers run before the constructor assigns repository, but the lambda reads it
     * only when a trigger emits, after construction; a null Event or one whose content is already
     * taken yields no source.
     */
    public final MediatorLiveData ticketIdLiveData = (MediatorLiveData) Transformations.switchMap(Transformations.switchMap(this.ticketIdTrigger, (Event<Long> event) -> {
        Long id = event != null ? event.getContentIfNotHandled() : null;
        return id != null ? this.repository.getReceipt(id) : null;
    }), new CaseDispatchFunction(21, this));
    public final MutableLiveData<Event<Unit>> pdfTrigger = new MutableLiveData<>();
    /**
     * The Event content is ignored; with betId null a fresh MutableLiveData that never holds a
     * value is returned, so observers receive nothing.
     */
    public final MediatorLiveData pdfLiveData = (MediatorLiveData) Transformations.switchMap(this.pdfTrigger, (Event<Unit> event) -> this.betId != null
            ? this.repository.requestWin(this.betId) : new MutableLiveData<Resource<TelneRoRequestWinResponse>>());
    public final MutableLiveData<Event<Unit>> statusTrigger = new MutableLiveData<>();
    public final MediatorLiveData statusLiveData = (MediatorLiveData) Transformations.switchMap(this.statusTrigger, new ResultDispatchHandler(22, this));

    public TelneRoTicketDetailViewModel(TelneRoTicketsRepository repository) {
        this.repository = repository;
    }
}
