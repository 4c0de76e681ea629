/*
 * Supplies the notification list feature used as navigation destinations.
 */
package navigation;

import messenger.notificationlist.NotificationListFeature;

public interface DestinationProvider {
    NotificationListFeature getDestinations();
}
