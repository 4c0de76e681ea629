/*
 * Holds the LiveData streams for a payment screen: Event-wrapped refresh, pay, message and close
 * signals, plus a text input whose values are mapped through switchMap. The repository and
 * preferences come from the caller, and ClickHandler posts to refreshEvent after setting the
 * dashboard-refresh preference.
 */
package app.payments;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import app.callbacks2.ValueCallback2;
import app.lifecycle3.BaseViewModel2;
import my.beeline.hub.utils.Event;

import kotlin.Unit;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.velviVia.DorteDorRepository;

import app.config3.OdpSettings;

public final class DorteDorViewModel extends BaseViewModel2 {
    public final MutableLiveData<Event<Unit>> closeEvent;
    public final MutableLiveData<String> inputText;
    public final MediatorLiveData mappedText;
    public final MutableLiveData<Event<String>> messageEvent;
    public final MutableLiveData<Event<Unit>> payEvent;
    public final MutableLiveData<Event<Unit>> refreshEvent;
    public final DorteDorRepository repository;
    public final String sourceTag;

    public DorteDorViewModel(DorteDorRepository repository, Preferences preferences, OdpSettings odpSettings) {
        super(preferences, odpSettings);
        this.repository = repository;
        this.refreshEvent = new MutableLiveData();
        this.payEvent = new MutableLiveData();
        this.messageEvent = new MutableLiveData();
        this.closeEvent = new MutableLiveData();
        // Built from the string form of odpSettings, so it reads "mb_android_" followed by
        // whatever its toString returns.
        this.sourceTag = "mb_android_" + odpSettings;
        this.inputText = new MutableLiveData();
        // switchMap passes each new inputText value to ValueCallback2, and mappedText follows the
        // LiveData that call returns, dropping the previous one.
        this.mappedText = (MediatorLiveData) Transformations.switchMap(this.inputText, (kotlin.jvm.functions.Function1) new ValueCallback2(this, 1, preferences));
    }
}
