package ui.offers;

import app.callbacks2.ClickHandler;

import androidx.lifecycle.O_2;
import androidx.lifecycle.P_2;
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
    public final P_2<Boolean> isLoading;
    public final P_2<Boolean> isVisible;
    public final P_2<Boolean> isError;
    public final P_2<Boolean> isSaved;
    public final P_2<String> titleText;
    public final P_2<String> subtitleText;
    public final P_2<Event<Unit>> offerResult;
    public final P_2<Event<Integer>> offerIdResult;
    public final P_2<Event<String>> offerNameResult;
    public final P_2<Event<String>> offerTypeResult;
    public String mode;
    public final P_2<Event<OfferData>> offerDataResult;
    public final P_2<String> offerIdLiveData;
    public final O_2 offerIdMediator;

    public ServicesViewModel(Router router, Preferences preferences, Translator dispatcher, AccountSource offerInteractor, OfferRepository offerRepository) {
        this.router = router;
        this.preferences = preferences;
        this.dispatcher = dispatcher;
        this.offerInteractor = offerInteractor;
        this.offerRepository = offerRepository;
        offerId = "";
        Boolean falseValue = Boolean.FALSE;
        isLoading = new P_2<>(falseValue);
        // isVisible starts true, the other flags false.
        isVisible = new P_2<>(Boolean.TRUE);
        isError = new P_2<>(falseValue);
        isSaved = new P_2<>(falseValue);
        titleText = new P_2<>("");
        subtitleText = new P_2<>("");
        // Holders made without a value emit nothing until one is set.
        offerResult = new P_2<>();
        offerIdResult = new P_2<>();
        offerNameResult = new P_2<>();
        offerTypeResult = new P_2<>();
        // The mode starts as "ADD".
        mode = "ADD";
        offerDataResult = new P_2<>();
        offerIdLiveData = new P_2<>();
        // Derived from offerIdLiveData.
        offerIdMediator = l0_2.a(offerIdLiveData, new ClickHandler(12, this));
    }
}
