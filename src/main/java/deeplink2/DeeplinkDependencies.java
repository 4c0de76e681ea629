/*
 * Groups the deeplink interactor and the preferences holder so both can be passed on as one
 * immutable object.
 */
package deeplink2;

public final class DeeplinkDependencies {

    public final DeeplinkPreferencesHolder preferencesHolder;

    public final DeeplinkInteractor handleDeeplinkUseCase;

    public DeeplinkDependencies(DeeplinkInteractor handleDeeplinkUseCase, DeeplinkPreferencesHolder preferencesHolder) {
        this.handleDeeplinkUseCase = handleDeeplinkUseCase;
        this.preferencesHolder = preferencesHolder;
    }
}
