/*
 * Analytics screen that passes a null name to the tracker and copies the sub account from the
 * account info at construction.
 */
package app.screens3;

import app.account.AccountInfo2;
import tracking.AnalyticsTracker;

public final class SubAccountScreen extends AnalyticsTracker {
    public final String subAccount;

    public SubAccountScreen(AccountInfo2 accountInfo, ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
        this.subAccount = accountInfo.getSubAccount();
    }
}
