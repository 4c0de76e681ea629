/*
 * Contract for a notification feed: notifications exposes the current StickyNotification list as a
 * StateFlow, and subscribe accepts AppNotification items.
 */
package app.notification;

import app.colors.StickyNotification;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.flow.StateFlow;


import my.beeline.hub.data.models.dashboard.AppNotification;

public interface NotificationSource {
    StateFlow<ImmutableList<StickyNotification>> notifications();

    void subscribe(ImmutableList<AppNotification> items);
}
