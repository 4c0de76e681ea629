/*
 * Holds what the notification list needs: the use case that loads notifications, the holder of the
 * unread-message count source, and NotificationSources, which groups the routers and screen
 * factories. All three fields are final and set once in the constructor.
 */
package notificationlist;

import messenger3.ChatSync;

import my.beeline.hub.feature.messenger.ui.notificationlist.domain.GetNotificationListUseCase;

public final class NotificationListComponent {
    public final GetNotificationListUseCase useCase;
    public final UnreadMessagesCountHolder unreadCount;
    public final NotificationSources sources;


    public NotificationListComponent(GetNotificationListUseCase useCase,
                                     UnreadMessagesCountHolder unreadCount,
                                     NotificationSources sources,
                                     ChatSync chatSync) {
        this.useCase = useCase;
        this.unreadCount = unreadCount;
        this.sources = sources;

    }

}
