package app.resolve;

/**
 * The subscription state a holder's flow starts at: NONE until a subscription is known.
 */
public enum SubscriptionState {
	NONE
}
