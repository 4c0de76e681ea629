package ui.offers;

import app.callbacks2.ClickHandler;

import androidx.lifecycle.O_2;
import androidx.lifecycle.l0_2;

import viewmodel.BaseViewModel;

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
    /**
     * Starts empty, not null.
     */
    public String offerId;
    public OfferData offerData;
    public boolean loaded;
    public final androidx.lifecycle.MutableLiveData<Boolean> isLoading;
    public final androidx.lifecycle.MutableLiveData<Boolean> isVisible;
    public final androidx.lifecycle.MutableLiveData<Boolean> isError;
    public final androidx.lifecycle.MutableLiveData<Boolean> isSaved;
    public final androidx.lifecycle.MutableLiveData<String> titleText;
    public final androidx.lifecycle.MutableLiveData<String> subtitleText;
    public final androidx.lifecycle.MutableLiveData<Event<Unit>> offerResult;
    public final androidx.lifecycle.MutableLiveData<Event<Integer>> offerIdResult;
    public final androidx.lifecycle.MutableLiveData<Event<String>> offerNameResult;
    public final androidx.lifecycle.MutableLiveData<Event<String>> offerTypeResult;
    public String mode;
    public final androidx.lifecycle.MutableLiveData<Event<OfferData>> offerDataResult;
    public final androidx.lifecycle.MutableLiveData<String> offerIdLiveData;
    public final O_2 offerIdMediator;

    public ServicesViewModel(Router router, Preferences preferences, Translator dispatcher, AccountSource offerInteractor, OfferRepository offerRepository) {
        this.router = router;
        this.preferences = preferences;
        this.dispatcher = dispatcher;
        this.offerInteractor = offerInteractor;
        this.offerRepository = offerRepository;
        offerId = "";
        Boolean falseValue = Boolean.FALSE;
        isLoading = new androidx.lifecycle.MutableLiveData<>(falseValue);
        // isVisible starts true, the other flags false.
        isVisible = new androidx.lifecycle.MutableLiveData<>(Boolean.TRUE);
        isError = new androidx.lifecycle.MutableLiveData<>(falseValue);
        isSaved = new androidx.lifecycle.MutableLiveData<>(falseValue);
        titleText = new androidx.lifecycle.MutableLiveData<>("");
        subtitleText = new androidx.lifecycle.MutableLiveData<>("");
        // Holders made without a value emit nothing until one is set.
        offerResult = new androidx.lifecycle.MutableLiveData<>();
        offerIdResult = new androidx.lifecycle.MutableLiveData<>();
        offerNameResult = new androidx.lifecycle.MutableLiveData<>();
        offerTypeResult = new androidx.lifecycle.MutableLiveData<>();
        // The mode starts as "ADD".
        mode = "ADD";
        offerDataResult = new androidx.lifecycle.MutableLiveData<>();
        offerIdLiveData = new androidx.lifecycle.MutableLiveData<>();
        // Derived from offerIdLiveData.
        offerIdMediator = l0_2.a(offerIdLiveData, new ClickHandler(12, this));
    }
}
