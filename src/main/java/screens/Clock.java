package screens;

/**
 * Type under which the app module registers its single {@code profile.EmptyProfileAdapter}; it
 * declares no members.
 */
public interface Clock {
}
