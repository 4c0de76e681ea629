/*
 * Holds the state of an offer screen as LiveData: loading, visibility, error and saved flags,
 * title and subtitle text, and Event-wrapped results for the offer, its id, name, type and data.
 * The constructor only stores dependencies and sets starting values, with mode set to "ADD" and
 * offerId set to the empty string. offerIdMediator is built with switchMap from offerIdLiveData,
 * so each new id swaps the source it follows.
 */
package ui.offers;

import androidx.lifecycle.MutableLiveData;
import app.callbacks2.ClickHandler;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import my.beeline.hub.ui.common.base.BaseViewModel;

import my.beeline.hub.utils.Event;

import kotlin.Unit;

import localization.Translator;

import navigation4.AccountSource;
import navigation4.Router;

import my.beeline.hub.coredata.models.OfferData;
import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.core.offer.OfferRepository;

public final class ServicesViewModel extends BaseViewModel {

    public final Router router;
    public final Preferences preferences;
    public final Translator dispatcher;
    public final AccountSource offerInteractor;
    public final OfferRepository offerRepository;
    public String offerId;
    public OfferData offerData;
    public boolean loaded;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isVisible;
    public final MutableLiveData<Boolean> isError;
    public final MutableLiveData<Boolean> isSaved;
    public final MutableLiveData<String> titleText;
    public final MutableLiveData<String> subtitleText;
    public final MutableLiveData<Event<Unit>> offerResult;
    public final MutableLiveData<Event<Integer>> offerIdResult;
    public final MutableLiveData<Event<String>> offerNameResult;
    public final MutableLiveData<Event<String>> offerTypeResult;
    public String mode;
    public final MutableLiveData<Event<OfferData>> offerDataResult;
    public final MutableLiveData<String> offerIdLiveData;
    public final MediatorLiveData offerIdMediator;

    public ServicesViewModel(Router router, Preferences preferences, Translator dispatcher, AccountSource offerInteractor, OfferRepository offerRepository) {
        this.router = router;
        this.preferences = preferences;
        this.dispatcher = dispatcher;
        this.offerInteractor = offerInteractor;
        this.offerRepository = offerRepository;
        offerId = "";
        // Boolean.FALSE is immutable, so one reference can seed all three flags below.
        Boolean falseValue = Boolean.FALSE;
        isLoading = new MutableLiveData<>(falseValue);
        // Visibility starts true while the loading, error and saved flags start false.
        isVisible = new MutableLiveData<>(Boolean.TRUE);
        isError = new MutableLiveData<>(falseValue);
        isSaved = new MutableLiveData<>(falseValue);
        // Both texts start as empty strings, so observers receive a non-null value at once.
        titleText = new MutableLiveData<>("");
        subtitleText = new MutableLiveData<>("");
        // The result holders start with no value, so their observers receive nothing until
        // something is posted.
        offerResult = new MutableLiveData<>();
        offerIdResult = new MutableLiveData<>();
        offerNameResult = new MutableLiveData<>();
        offerTypeResult = new MutableLiveData<>();
        mode = "ADD";
        offerDataResult = new MutableLiveData<>();
        // Created with no value, so the switchMap below gives no data until an id is first set.
        offerIdLiveData = new MutableLiveData<>();
        // Derived from offerIdLiveData.
        offerIdMediator = (MediatorLiveData) Transformations.switchMap(offerIdLiveData, new ClickHandler(12, this));
    }
}
