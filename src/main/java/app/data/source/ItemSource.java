package app.data.source;

import notifications.ContinuationCallback;
import notifications.NotificationRequest;

public interface ItemSource {
    Object loadItem(NotificationRequest notificationRequest);
    Object submitItem(String key, String startDate, String endDate, ContinuationCallback continuationCallback);
}
