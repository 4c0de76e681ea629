/*
 * Holds the state of a card payment form for data binding. Six ObservableFields hold card number,
 * expiry, holder, CVV, amount and description, and a loading flag starts true. Several
 * MutableLiveData fields carry Event-wrapped values for transfer, top-up, payment, messages,
 * dialogs and results. The constructor passes preferences and eventBus to the base class and then
 * calls eventBus.init(). resultTextLive derives its values from resultLiveData through a mapping
 * function built with this view model.
 */
package app.clicks;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.config3.OdpSettings;
import app.di.modules.LambdaDispatcher;
import app.lifecycle3.BaseViewModel2;
import my.beeline.hub.utils.Event;
import app.phone.TransferResult;

import kotlin.Unit;

import localization.Translator;

import rating.RatingDataHandler;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.velviVia.DorteDorRepository;

public final class DorteDorViewModel extends BaseViewModel2 {
    public final RatingDataHandler repository;
    public final Translator tariffRepository;
    public final DorteDorRepository dorteDorRepository;
    public final MutableLiveData<Event<Unit>> transferLiveData;
    public final MutableLiveData<Event<Unit>> topUpLiveData;
    public final MutableLiveData<Event<Unit>> paymentLiveData;
    public final MutableLiveData<Event<String>> messageLiveData;
    public final ObservableBoolean loading;
    public final ObservableField<String> cardNumber;
    public final ObservableField<String> expiry;
    public final ObservableField<String> cardHolder;
    public final ObservableField<String> cvv;
    public final ObservableField<String> amount;
    public final ObservableField<String> description;
    public String receiptName;
    public final MutableLiveData<Event<TransferResult>> dialogLiveData;
    public final MutableLiveData<Event<Unit>> resultLiveData;
    public final LiveData resultTextLive;

    public DorteDorViewModel(RatingDataHandler repository, Translator tariffRepository, DorteDorRepository dorteDorRepository, Preferences preferences, OdpSettings eventBus) {
        super(preferences, eventBus);
        this.repository = repository;
        this.tariffRepository = tariffRepository;
        this.dorteDorRepository = dorteDorRepository;
        this.transferLiveData = new MutableLiveData<>();
        this.topUpLiveData = new MutableLiveData<>();
        this.paymentLiveData = new MutableLiveData<>();
        this.messageLiveData = new MutableLiveData<>();
        this.loading = new ObservableBoolean(true);
        // Form fields start as empty strings rather than null, so a binding reads "" before the
        // user types.
        this.cardNumber = new ObservableField<>("");
        this.expiry = new ObservableField<>("");
        this.cardHolder = new ObservableField<>("");
        this.cvv = new ObservableField<>("");
        this.amount = new ObservableField<>("");
        this.description = new ObservableField<>("");
        // Starts empty; PdfExportCallable reads it when it runs to build the receipt file name.
        this.receiptName = "";
        this.dialogLiveData = new MutableLiveData<>();
        // Called after super has received eventBus and before resultTextLive is created.
        eventBus.init();
        // resultLiveData must be assigned before the map call on the next line, because
        // Transformations.map needs its source; swapping the two lines would pass null.
        this.resultLiveData = new MutableLiveData<>();
        // The mapping runs only while resultTextLive has an active observer, once for each value
        // emitted by resultLiveData.
        this.resultTextLive = Transformations.map(resultLiveData, (kotlin.jvm.functions.Function1) new LambdaDispatcher(5, this));
    }
}
