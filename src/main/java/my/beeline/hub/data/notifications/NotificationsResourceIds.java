/*
 * Non-instantiable final class: a private constructor and no members.
 */
package my.beeline.hub.data.notifications;

public final class NotificationsResourceIds {
    private NotificationsResourceIds() {
    }
}
