/*
 * Maps a soc code to the route that opens its full details.
 */
package purchase;

import subscription.ui.FullContentServiceRoute;

public interface SubscriptionDetailsFactory {
    FullContentServiceRoute openDetails(String soc);
}
