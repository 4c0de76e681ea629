/*
 * Implements RewardsContract.PresenterFactory: the constructor captures the dependencies once, and
 * create adds only the context.
 */
package sollero;

import my.beeline.hub.data.preferences.Preferences;
import app.screens3.ScreenNavigator;
import com.arkivanov.decompose.ComponentContext;
import navigation4.Router;
import purchase.SubscriptionDetailsFactory;

/**
 * Builds one SolleRoBlockComponent per component context, with every component sharing the four
 * dependencies passed in here.
 */
public final class PresenterFactoryImpl implements RewardsContract.PresenterFactory {
    /**
     * The field names do not follow their types: mapper is the SubscriptionDetailsFactory,
     * resources is the Router and service is the ScreenNavigator.
     */
    public final SubscriptionDetailsFactory mapper;
    public final Preferences preferences;
    public final Router resources;
    public final ScreenNavigator service;

    public PresenterFactoryImpl(ScreenNavigator screenNavigator, SubscriptionDetailsFactory subscriptionDetailsFactory, Router router, Preferences preferences) {
        this.service = screenNavigator;
        this.mapper = subscriptionDetailsFactory;
        this.resources = router;
        this.preferences = preferences;
    }

    @Override // sollero.RewardsContract.PresenterFactory
    public final DefaultSolleRoBlockComponent create(ComponentContext componentContext2) {
        // Each call builds a new component with no caching. The argument order (navigator,
        // context, details factory, router, preferences) differs from this constructor's.
        return new DefaultSolleRoBlockComponent(this.service, componentContext2, this.mapper, this.resources, this.preferences);
    }
}
