package mobileid.usertype;

import app.flow.DeeplinkResolver;

import my.beeline.hub.ui.auth.pin.domain.PostPinRequestsUseCase;

/**
 * Pairs the deeplink resolver with the post-PIN requests use case so both pass as one dependency.
 */
public final class ResolverAndValidator {
    public final DeeplinkResolver deeplinkResolver;
    public final PostPinRequestsUseCase phoneValidator;

    public ResolverAndValidator(DeeplinkResolver deeplinkResolver, PostPinRequestsUseCase phoneValidator) {
        this.deeplinkResolver = deeplinkResolver;
        this.phoneValidator = phoneValidator;
    }
}
