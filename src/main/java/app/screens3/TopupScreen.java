/*
 * Analytics screen that passes a null name to the tracker and reports its fixed route from
 * screenName; the constructor reads the main and sub account from the account info it is given.
 */
package app.screens3;

import app.account.AccountInfo2;
import tracking.AnalyticsTracker;

public final class TopupScreen extends AnalyticsTracker {
    public final String route = "topup_sv";

    public TopupScreen(AccountInfo2 accountInfo, ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
        accountInfo.getMainAccount();
        accountInfo.getSubAccount();
    }

    @Override
    public final String screenName() {
        return this.route;
    }
}
