/*
 * List item built on BaseText that holds an AppNotification and the Router passed in with it, and
 * adds no behaviour of its own.
 */
package app.dashboard.viewholders;

import listitems.BaseText;

import my.beeline.hub.data.models.dashboard.AppNotification;

import navigation4.Router;

public final class NotificationText extends BaseText {
    public final AppNotification notification;
    public final Router router;

    public NotificationText(AppNotification notification, Router router) {
        this.notification = notification;
        this.router = router;
    }
}
