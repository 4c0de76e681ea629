package app;

import callbacks.HelperService;

import androidx.lifecycle.O_2;
import androidx.lifecycle.P_2;
import androidx.lifecycle.l0_2;

import my.beeline.hub.utils.Event;

import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

import my.beeline.hub.ui.common.base.BaseViewModel;

import app.display.DisplayItem;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepository;

public final class B2BDetailsViewModel extends BaseViewModel {
    /**
     * Each event carries a flag and a timestamp; checkedState is derived from this source in the
     * constructor.
     */
    public final P_2<Event<Pair<Boolean, Long>>> checkedResult = new P_2<>();
    public final O_2 checkedState;
    public long checkedAt;
    public boolean checked;
    public final P_2<List<DisplayItem>> items;
    public final P_2 itemsLiveData;
    public final P_2<Boolean> isLoading;
    public final P_2 isLoadingLiveData;
    public final P_2<Unit> screenState;
    public final P_2 screenStateLiveData;
    public String selectedId;


    public B2BDetailsViewModel(B2BDetailsRepository b2bDetailsRepository, Preferences preferences) {
        // Field initializers run before this body, so checkedResult is already set when it is
        // passed here with the repository, 5 and preferences.
        O_2 state = l0_2.a(checkedResult, new HelperService(b2bDetailsRepository, 5, preferences));
        this.checkedState = state;
        // Each field and its LiveData twin point at the same object, so posting to one updates the
        // other.
        P_2<List<DisplayItem>> itemsData = new P_2<>();
        this.items = itemsData;
        this.itemsLiveData = itemsData;
        P_2<Boolean> loadingData = new P_2<>();
        this.isLoading = loadingData;
        this.isLoadingLiveData = loadingData;
        P_2<Unit> screenStateData = new P_2<>();
        this.screenState = screenStateData;
        this.screenStateLiveData = screenStateData;
    }
}
