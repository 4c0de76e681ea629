package app.screens3;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import tracking.AnalyticsTracker;
import kotlin.Pair;

public final class DeleteNotificationScreen extends AnalyticsTracker {
    public DeleteNotificationScreen(ScreenNavigator screenNavigator, String str) {
        super(screenNavigator, str);
    }

    public final void deleteNotifications(List<Long> list) {
        // IDs are joined with commas, for example [3, 7] becomes "3,7"; the other arguments are
        // joinToString's defaults.
        trackEvent("delete_notification", MapsKt.mapOf(new Pair("id", CollectionsKt.joinToString(list, ",", "", "", -1, "...", null))));
    }
}
