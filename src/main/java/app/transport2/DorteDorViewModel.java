/*
 * Holds view state for a screen backed by DorteDorRepository and Preferences. The constructor
 * creates an enabled flag, six bindable text fields and four LiveData event streams. The class
 * defines no methods, so all reads and writes go through these public final fields. Because the
 * fields are final, callers share the same observable instances for the life of the view model.
 */
package app.transport2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

import my.beeline.hub.utils.Event;

import my.beeline.hub.ui.common.base.BaseViewModel;


import java.util.LinkedHashMap;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.velviVia.DorteDorRepository;

public final class DorteDorViewModel extends BaseViewModel {
    public final DorteDorRepository dorteDorRepository;
    public final Preferences preferences;
    public final ObservableBoolean enabled;
    public final ObservableField<String> firstInput;
    public final ObservableField<String> secondInput;
    public final ObservableField<String> thirdInput;
    public final ObservableField<String> fourthInput;
    public final ObservableField<String> fifthInput;
    public final ObservableField<String> sixthInput;
    public final MutableLiveData<Event<LinkedHashMap<String, String>>> paramsEvent;
    public final MutableLiveData<Event<Unit>> firstActionEvent;
    public final MutableLiveData<Event<Unit>> secondActionEvent;
    public final MutableLiveData<Event<Boolean>> flagEvent;

    public DorteDorViewModel(DorteDorRepository dorteDorRepository, Preferences preferences) {
        this.dorteDorRepository = dorteDorRepository;
        this.preferences = preferences;
        // The flag starts true, so anything bound to it begins enabled until something clears it.
        this.enabled = new ObservableBoolean(true);
        // Each input starts as an empty string rather than null, so get() returns text from the
        // start.
        this.firstInput = new ObservableField<>("");
        this.secondInput = new ObservableField<>("");
        this.thirdInput = new ObservableField<>("");
        this.fourthInput = new ObservableField<>("");
        this.fifthInput = new ObservableField<>("");
        this.sixthInput = new ObservableField<>("");
        // The event streams start empty, so observers receive nothing until a value is posted.
        // Each payload is wrapped in Event.
        this.paramsEvent = new MutableLiveData<>();
        this.firstActionEvent = new MutableLiveData<>();
        this.secondActionEvent = new MutableLiveData<>();
        this.flagEvent = new MutableLiveData<>();
    }
}
