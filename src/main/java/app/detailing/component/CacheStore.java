/*
 * Builds PlanComponentImpl instances for a given component context. Every component this factory
 * creates receives the same NotificationSource that was passed to the constructor.
 */
package app.detailing.component;

import com.arkivanov.decompose.ComponentContext;
import app.notification.NotificationSource;

public final class CacheStore implements PlanComponent.Factory {

    public final NotificationSource source;

    public CacheStore(NotificationSource notificationSource) {
        this.source = notificationSource;
    }

    @Override
    public final PlanComponentImpl create(ComponentContext componentContext2) {
        return new PlanComponentImpl(componentContext2, this.source);
    }
}
