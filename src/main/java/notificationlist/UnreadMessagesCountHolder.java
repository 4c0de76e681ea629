/*
 * Wraps an UnreadMessagesCountSource in a final holder, set once in the constructor and passed to
 * NotificationListComponent.
 */
package notificationlist;

import my.beeline.hub.data.notifications.UnreadMessagesCountSource;

public final class UnreadMessagesCountHolder {
    public final UnreadMessagesCountSource unreadMessagesCountSource;
    public UnreadMessagesCountHolder(UnreadMessagesCountSource unreadMessagesCountSource) {
        this.unreadMessagesCountSource = unreadMessagesCountSource;


    }
}
