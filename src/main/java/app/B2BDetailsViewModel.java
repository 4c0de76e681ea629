/*
 * Holds the state of a B2B details screen in LiveData. checkedResult carries Event-wrapped pairs
 * of a Boolean and a Long, and checkedState follows whatever LiveData HelperService returns for
 * the latest of them. items, isLoading and screenState each share one MutableLiveData with a
 * raw-typed twin field. The plain fields checked, checkedAt and selectedId are written directly by
 * callers such as ToggleCheckedListener.
 */
package app;

import callbacks.HelperService;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import my.beeline.hub.utils.Event;

import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

import my.beeline.hub.ui.common.base.BaseViewModel;

import app.display.DisplayItem;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepository;

public final class B2BDetailsViewModel extends BaseViewModel {
    public final MutableLiveData<Event<Pair<Boolean, Long>>> checkedResult = new MutableLiveData<>();
    public final LiveData checkedState;
    public long checkedAt;
    public boolean checked;
    public final MutableLiveData<List<DisplayItem>> items;
    public final MutableLiveData itemsLiveData;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData isLoadingLiveData;
    public final MutableLiveData<Unit> screenState;
    public final MutableLiveData screenStateLiveData;
    public String selectedId;


    public B2BDetailsViewModel(B2BDetailsRepository b2bDetailsRepository, Preferences preferences) {
        // switchMap calls the HelperService function with each value posted to checkedResult and
        // makes checkedState mirror the LiveData it returns, dropping the previous source; nothing
        // is mapped while checkedState has no active observer.
        LiveData state = Transformations.switchMap(checkedResult, (kotlin.jvm.functions.Function1) new HelperService(b2bDetailsRepository, 5, preferences));
        this.checkedState = state;
        MutableLiveData<List<DisplayItem>> itemsData = new MutableLiveData<>();
        this.items = itemsData;
        // Both fields point at the same object, so a value set through items is what observers of
        // itemsLiveData see; the two pairs below work the same way.
        this.itemsLiveData = itemsData;
        MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
        this.isLoading = loadingData;
        this.isLoadingLiveData = loadingData;
        MutableLiveData<Unit> screenStateData = new MutableLiveData<>();
        this.screenState = screenStateData;
        this.screenStateLiveData = screenStateData;
    }
}
