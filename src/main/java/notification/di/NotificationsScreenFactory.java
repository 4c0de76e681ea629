/*
 * Maps category arguments to a NotificationsActivityDestination, copying the category id, name and
 * unread-message count into NotificationsActivityArgs in that order.
 */
package notification.di;

import navigation.CategoryScreenFactory;

import my.beeline.hub.menu.chat.ui.notifications.NotificationsActivityArgs;

import notifications2.NotificationsActivityDestination;

public final class NotificationsScreenFactory implements CategoryScreenFactory {

    public NotificationsScreenFactory() {
    }

    @Override
    public NotificationsActivityDestination create(CategoryScreenFactory.CategoryArgs category) {
        String categoryName = category.categoryName;
        return new NotificationsActivityDestination(new NotificationsActivityArgs(category.categoryId, categoryName, category.unreadMessages));
    }
}
