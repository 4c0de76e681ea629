/*
 * Analytics screen for the home route that can send a dashboard event built from the stored
 * preferences. The event carries account, sub account, pay type, price plan id and paid flag, an
 * optional title, a status and the super power status and type. The static builder reads the
 * preferences when it is called, so the event reflects their state at that moment.
 */
package app.screens3;

import kotlin.collections.MapsKt;
import my.beeline.hub.coredata.models.OfferData;
import my.beeline.hub.data.models.dashboard.DashboardResponse;
import my.beeline.hub.data.models.dashboard.SuperPowerInfoData;
import my.beeline.hub.data.models.dashboard.SuperPowerInfoDetailsData;
import my.beeline.hub.data.preferences.Preferences;
import tariff.AccessType;
import tracking.AnalyticsTracker;
import kotlin.Pair;

public final class HomeScreen extends AnalyticsTracker {
    public final Preferences preferences;
    public final String route = "home_sv";

    public HomeScreen(ScreenNavigator screenNavigator, Preferences preferences) {
        super(screenNavigator, null);
        this.preferences = preferences;
    }

    public static void buildDashboardEvent(HomeScreen homeScreen, String dashboard, int i) {
        // Bit 0 of i discards the passed title: i = 1 sends a null title, while i = 0 keeps it.
        if ((i & 1) != 0) {
            dashboard = null;
        }
        Preferences preferences = homeScreen.preferences;
        String phoneNumber = preferences.getPhoneNumber();
        String subAccount = preferences.getSubAccount();
        // Only the B2B view type counts as POSTPAID; every other type, null included, is PREPAID.
        String str = preferences.getViewType() == AccessType.B2B ? "POSTPAID" : "PREPAID";
        DashboardResponse dashboard2 = preferences.getDashboard();
        Pair[] pairArr = new Pair[9];
        pairArr[0] = new Pair("account", phoneNumber);
        pairArr[1] = new Pair("subAccount", subAccount);
        pairArr[2] = new Pair("payType", str);
        // Each dashboard value falls back to null when the dashboard or an inner object is
        // missing, so the map still holds all nine keys.
        OfferData pricePlan = dashboard2 == null ? null : dashboard2.getPricePlan();
        pairArr[3] = new Pair("pricePlan", pricePlan == null ? null : pricePlan.getId());
        OfferData pricePlan2 = dashboard2 == null ? null : dashboard2.getPricePlan();
        Boolean subscriptionExpired = pricePlan2 == null ? null : pricePlan2.getSubscriptionExpired();
        // pricePlanPaid is the inverse of subscriptionExpired: expired true gives false, expired
        // false gives true, and unknown stays null.
        pairArr[4] = new Pair("pricePlanPaid", subscriptionExpired != null ? Boolean.valueOf(!subscriptionExpired.booleanValue()) : null);
        pairArr[5] = new Pair("title", dashboard);
        // status is always sent as null.
        pairArr[6] = new Pair("status", null);
        SuperPowerInfoData superPowerInfo = dashboard2 == null ? null : dashboard2.getSuperPowerInfo();
        pairArr[7] = new Pair("superPowerStatus", superPowerInfo == null ? null : superPowerInfo.getStatus());
        SuperPowerInfoData superPowerInfo2 = dashboard2 == null ? null : dashboard2.getSuperPowerInfo();
        SuperPowerInfoDetailsData superPower = superPowerInfo2 == null ? null : superPowerInfo2.getSuperPower();
        pairArr[8] = new Pair("superPowerType", superPower != null ? superPower.getSoc() : null);
        homeScreen.trackEvent("dashboard", MapsKt.mapOf(pairArr));
    }

    @Override
    public final String screenName() {
        return this.route;
    }
}
