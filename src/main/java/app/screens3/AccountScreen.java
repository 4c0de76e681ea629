/*
 * Analytics screen with a null name for an account: it reads the main and sub account from the
 * account info once at construction and keeps the info and preferences alongside.
 */
package app.screens3;

import app.account.AccountInfo2;
import my.beeline.hub.data.preferences.Preferences;
import tracking.AnalyticsTracker;

public final class AccountScreen extends AnalyticsTracker {
    public final AccountInfo2 pricePlanSource;
    public final Preferences preferences;
    public final String phone;
    public final String subAccount;

    public AccountScreen(AccountInfo2 accountInfo, Preferences preferences, ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
        this.pricePlanSource = accountInfo;
        this.preferences = preferences;
        this.phone = accountInfo.getMainAccount();
        this.subAccount = accountInfo.getSubAccount();
    }
}
