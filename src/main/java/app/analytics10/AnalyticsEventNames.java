/*
 * Holds two fixed analytics event names and hands them out through the AuthCredentials getters:
 * getLogin returns the bonus click name and getPassword returns the account click name.
 */
package app.analytics10;

import app.auth.api.AuthCredentials;

public final class AnalyticsEventNames implements AuthCredentials {
    public final String accountClickEvent;
    public final String bonusClickEvent;

    public AnalyticsEventNames() {
        accountClickEvent = "payments_header_click_account";
        bonusClickEvent = "payments_header_click_bonus";
    }

    @Override
    public final String getLogin() {
        return bonusClickEvent;
    }

    @Override
    public final String getPassword() {
        return accountClickEvent;
    }
}
