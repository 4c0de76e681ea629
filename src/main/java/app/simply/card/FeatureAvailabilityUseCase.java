package app.simply.card;

/**
 * Reports the state for the given key as an untyped Object.
 */
public interface FeatureAvailabilityUseCase {

    Object collectState(final StateKey key);
}
