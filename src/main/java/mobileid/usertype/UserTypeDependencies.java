package mobileid.usertype;

import auth.provider.UserTypeUseCase;

/**
 * Pairs biometric availability and preferences with the user type use case.
 */
public final class UserTypeDependencies {
    public final ApiAndPreferences api;
    public final UserTypeUseCase usecase;

    public UserTypeDependencies(ApiAndPreferences api, UserTypeUseCase usecase) {
        this.api = api;
        this.usecase = usecase;
    }
}
