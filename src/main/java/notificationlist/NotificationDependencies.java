/*
 * Holds a Router and a CategoryScreenFactory as the dependencies half of NotificationSources.
 * userRepository holds the Router and counter the factory.
 */
package notificationlist;

import navigation.CategoryScreenFactory;

import my.beeline.hub.navigation.Router;

public final class NotificationDependencies{
    public final Router userRepository;
    public final CategoryScreenFactory counter;

    public NotificationDependencies(Router userRepository, CategoryScreenFactory counter) {
        this.userRepository = userRepository;
        this.counter = counter;
    }
}
