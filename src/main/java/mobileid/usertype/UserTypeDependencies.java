package mobileid.usertype;

import my.beeline.hub.ui.auth.pin.domain.CreateBiometryPromptUseCase;

/**
 * Pairs biometric availability and preferences with the use case that builds the biometry prompt.
 */
public final class UserTypeDependencies {
    public final ApiAndPreferences api;
    public final CreateBiometryPromptUseCase usecase;

    public UserTypeDependencies(ApiAndPreferences api, CreateBiometryPromptUseCase usecase) {
        this.api = api;
        this.usecase = usecase;
    }
}
