/*
 * Holds a subscriptions repository, a list of display items exposed as LiveData, and a
 * two-digit-year day.month format plus a calendar for building dates.
 */
package app.subscriptions;

import androidx.lifecycle.MutableLiveData;

import app.display.DisplayItem;
import my.beeline.hub.ui.common.base.BaseViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepository;

public final class SubscriptionsViewModel extends BaseViewModel {

    public final MutableLiveData<List<DisplayItem>> mutableItems = new MutableLiveData();
    /**
     * Same object as mutableItems, exposed without its type parameter, so posting to either
     * updates both.
     */
    public final MutableLiveData items = mutableItems;

    public final SubscriptionsRepository repository;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yy");
    public final Calendar calendar = Calendar.getInstance();

    public SubscriptionsViewModel(SubscriptionsRepository repository) {
        this.repository = repository;
    }
}
