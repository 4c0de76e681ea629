package notification;

import androidx.lifecycle.O_2;
import androidx.lifecycle.P_2;
import androidx.lifecycle.l0_2;

import my.beeline.hub.utils.Event;

import gf.A_2;

import app.lifecycle3.BaseViewModel3;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.core.account.AccountRepository;

public final class NotificationViewModel extends BaseViewModel3 {
    public final O_2 pages;
    public final P_2<Event<A_2>> mutablePage = new P_2<>();
    /**
     * Starts empty. The page loader reads it on each load, so set it before posting to
     * mutablePage.
     */
    public String filter = "";

    public NotificationViewModel(AccountRepository accountRepository, Preferences preferences) {
        // Passing this lets the loader read the current filter each time rather than a value fixed
        // here.
        O_2 switchMap = l0_2.a(this.mutablePage, new NotificationPageLoader(accountRepository, preferences, this));
        this.pages = switchMap;
    }
}
