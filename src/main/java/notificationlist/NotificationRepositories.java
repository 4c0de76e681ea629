/*
 * Holds a Router and a MessageScreenFactory as the repositories half of NotificationSources.
 * userRepository holds the Router and notificationRepository the factory.
 */
package notificationlist;

import navigation.MessageScreenFactory;

import my.beeline.hub.navigation.Router;

public final class NotificationRepositories {
    public final Router userRepository;
    public final MessageScreenFactory notificationRepository;

    public NotificationRepositories(Router userRepository, MessageScreenFactory notificationRepository) {
        this.userRepository = userRepository;
        this.notificationRepository = notificationRepository;
    }
}
