package mobileid.usertype;

import my.beeline.hub.ui.auth.pin.domain.RefreshAuthUseCase;

import callbacks2.ConfirmAction;

/**
 * Groups four dependencies. Field names differ from the constructor parameter names, so match them
 * by position and type.
 */
public final class CheckUseCases {
    public final RefreshAuthUseCase firstRepo;
    public final ConfirmAction secondRepo;
    public final ExpirationPolicyHolder userTypeUseCase;
    public final DurationTrackerHolder thirdRepo;

    public CheckUseCases(RefreshAuthUseCase phoneValidationUseCase, ConfirmAction phoneConfirmationUseCase, ExpirationPolicyHolder userTypeUseCase, DurationTrackerHolder resetPinUseCase) {
        this.firstRepo = phoneValidationUseCase;
        this.secondRepo = phoneConfirmationUseCase;
        this.userTypeUseCase = userTypeUseCase;
        this.thirdRepo = resetPinUseCase;
    }
}
