/*
 * Builds the analytics user profile from the preferences and the device id each time create() is
 * called, so the profile follows the current preferences; the view type decides three of its
 * fields.
 */
package app.screens3;

import app.analytics8.AnalyticsUserData;
import app.analytics8.ProductFactory;
import app.device3.TokenProvider;
import my.beeline.hub.data.preferences.Preferences;
import push.ActivateViewModel;
import tariff.AccessType;

public final class ProfileSource implements ProductFactory {
    public final Preferences preferences;
    public final TokenProvider tokenProvider;
    public final ActivateViewModel activateViewModel;

    public ProfileSource(Preferences preferences, TokenProvider tokenProvider, ActivateViewModel activateViewModel) {
        this.preferences = preferences;
        this.tokenProvider = tokenProvider;
        this.activateViewModel = activateViewModel;
    }

    @Override
    public final AnalyticsUserData create() {
        Preferences preferences = this.preferences;
        // Arguments in order: phone number, sub account, POSTPAID only for B2B and otherwise
        // PREPAID, FIXED only for FTTB and otherwise MOBILE, the constant firebase, the device id,
        // and true unless the view type is FULL_AGNOSTIC; an FTTB user gives PREPAID, FIXED and
        // true.
        return new AnalyticsUserData(
            preferences.getPhoneNumber(),
            preferences.getSubAccount(),
            preferences.getViewType() == AccessType.B2B ? "POSTPAID" : "PREPAID",
            preferences.getViewType() == AccessType.FTTB ? "FIXED" : "MOBILE",
            "firebase",
            this.tokenProvider.getDeviceId(),
            preferences.getViewType() != AccessType.FULL_AGNOSTIC);
    }
}
