package app.screens3;

import app.collections3.CollectionUtils2;
import app.collections3.MapUtils;
import java.util.List;
import tracking.AnalyticsTracker;
import kotlin.Pair;

public final class DeleteNotificationScreen extends AnalyticsTracker {
    public DeleteNotificationScreen(ScreenNavigator screenNavigator, String str) {
        super(screenNavigator, str);
    }

    public final void deleteNotifications(List<Long> list) {
        // IDs are joined with commas, for example [3, 7] becomes "3,7". The 62 is a
        // default-argument bitmask.
        trackEvent("delete_notification", MapUtils.mapOf(new Pair("id", CollectionUtils2.joinToString(list, ",", null, null, null, 62))));
    }
}
