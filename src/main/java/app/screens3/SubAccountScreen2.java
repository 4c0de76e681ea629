package app.screens3;

import app.account.AccountInfo2;
import tracking.AnalyticsTracker;

/**
 * Analytics of the combined (mobile and fixed) dashboard and the account switch: events carry the
 * sub-account read at construction.
 */
public final class SubAccountScreen2 extends AnalyticsTracker {
    public final String subAccount;

    public SubAccountScreen2(AccountInfo2 accountInfo, ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
        this.subAccount = accountInfo.getSubAccount();
    }
}
