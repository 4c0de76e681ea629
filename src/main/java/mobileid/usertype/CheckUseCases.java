/*
 * Holds the auth refresh and logout use cases together with the session expiry and PIN session
 * time holders. The constructor assigns its parameters to the fields in declaration order, for
 * example phoneValidationUseCase to firstRepo and resetPinUseCase to thirdRepo.
 */
package mobileid.usertype;

import my.beeline.hub.ui.auth.pin.domain.RefreshAuthUseCase;

import my.beeline.hub.ui.auth.pin.domain.LogoutUseCase;

public final class CheckUseCases {
    public final RefreshAuthUseCase firstRepo;
    public final LogoutUseCase secondRepo;
    public final ExpirationPolicyHolder userTypeUseCase;
    public final DurationTrackerHolder thirdRepo;

    public CheckUseCases(RefreshAuthUseCase phoneValidationUseCase, LogoutUseCase phoneConfirmationUseCase, ExpirationPolicyHolder userTypeUseCase, DurationTrackerHolder resetPinUseCase) {
        this.firstRepo = phoneValidationUseCase;
        this.secondRepo = phoneConfirmationUseCase;
        this.userTypeUseCase = userTypeUseCase;
        this.thirdRepo = resetPinUseCase;
    }
}
