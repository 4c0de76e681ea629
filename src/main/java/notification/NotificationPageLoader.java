/*
 * Supplies the switchMap function for NotificationViewModel: on each call it asks
 * AccountRepository for a notification page, using the phone number and sub-account stored in
 * Preferences and the view model's current filter.
 */
package notification;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.core.account.AccountRepository;

import kotlin.jvm.functions.Function1;

public final class NotificationPageLoader implements Function1 {
    public final AccountRepository accountRepository;
    public final Preferences preferences;
    public final NotificationViewModel viewModel;

    public NotificationPageLoader(AccountRepository accountRepository, Preferences preferences, NotificationViewModel viewModel) {
        this.accountRepository = accountRepository;
        this.preferences = preferences;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument p1 is ignored, and filter is read at call time, so a change to it applies
        // from the next trigger.
        return this.accountRepository.getNotificationPage(this.preferences.getPhoneNumber(), this.preferences.getSubAccount(), this.viewModel.filter);
    }
}
