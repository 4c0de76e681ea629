/*
 * Serves two fixed event-name strings through AuthCredentials: getLogin returns the bonus-click
 * string and getPassword the account-click string.
 */
package showcase;

import app.auth.api.AuthCredentials;

public final class HeaderAnalyticsKeys implements AuthCredentials {

    public final String accountClickEvent = "main_page_header_click_account";
    public final String bonusClickEvent = "main_page_header_click_bonus";

    @Override
    public final String getLogin() {
        return this.bonusClickEvent;
    }

    @Override
    public final String getPassword() {
        return this.accountClickEvent;
    }
}
