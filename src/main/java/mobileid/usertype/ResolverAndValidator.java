package mobileid.usertype;

import app.flow.DeeplinkResolver;

import callbacks2.PhoneValidator;

/**
 * Pairs the deeplink resolver with the phone validator so both pass as one dependency.
 */
public final class ResolverAndValidator {
    public final DeeplinkResolver deeplinkResolver;
    public final PhoneValidator phoneValidator;

    public ResolverAndValidator(DeeplinkResolver deeplinkResolver, PhoneValidator phoneValidator) {
        this.deeplinkResolver = deeplinkResolver;
        this.phoneValidator = phoneValidator;
    }
}
