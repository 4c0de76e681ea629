/*
 * Implements SubscriptionDetailsFactory by wrapping the given string, as it is, in a new
 * FullContentServiceRoute on each openDetails call.
 */
package app.factory2;

import purchase.SubscriptionDetailsFactory;

import subscription.ui.FullContentServiceRoute;

public final class NewsFeedRepositoryDef implements SubscriptionDetailsFactory {
    @Override
    public final FullContentServiceRoute openDetails(String str) {
        return new FullContentServiceRoute(str);
    }
}
