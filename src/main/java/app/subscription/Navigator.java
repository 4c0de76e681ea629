/*
 * Holds the SubscriptionApi passed at construction in its public delegate field.
 */
package app.subscription;

public final class Navigator {

    public final SubscriptionApi delegate;

    public Navigator(SubscriptionApi provider) {
        this.delegate = provider;
    }
}
