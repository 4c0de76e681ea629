/*
 * Holds the notification list state: pages is switch-mapped from mutablePage through
 * NotificationPageLoader, so each event posted to mutablePage makes the loader fetch a page, and
 * pages then follows the LiveData that fetch returns.
 */
package notification;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import my.beeline.hub.utils.Event;

import kotlin.Unit;

import my.beeline.hub.ui.common.base.BaseViewModel;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.core.account.AccountRepository;

public final class NotificationViewModel extends BaseViewModel {
    public final MediatorLiveData pages;
    public final MutableLiveData<Event<Unit>> mutablePage = new MutableLiveData<>();
    /**
     * NotificationPageLoader reads this on every trigger, so set it before posting to mutablePage.
     */
    public String filter = "";

    public NotificationViewModel(AccountRepository accountRepository, Preferences preferences) {
        MediatorLiveData switchMap = (MediatorLiveData) Transformations.switchMap(this.mutablePage, new NotificationPageLoader(accountRepository, preferences, this));
        this.pages = switchMap;
    }
}
