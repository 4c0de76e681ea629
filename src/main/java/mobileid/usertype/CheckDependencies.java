/*
 * Groups the dependencies of the PIN check flow so they travel as one object. The constructor
 * takes its parameters in a different order from the field declarations, so callers must follow
 * the parameter list and not the order of the fields.
 */
package mobileid.usertype;

import app.flow.PinAttemptCounter;
import app.flow.PostPinScreenUtils;

public final class CheckDependencies {
    public final CheckUseCases useCases;
    public final ResolverAndValidator gateway;
    public final PinAttemptCounter attemptCounter;
    public final ScreenInputAndUserType repo;
    public final PreferencesHolder preferencesHolder;

    public CheckDependencies(CheckUseCases useCases, ScreenInputAndUserType repo, ResolverAndValidator gateway, PreferencesHolder preferencesHolder, PinAttemptCounter pinAttemptCounter, PostPinScreenUtils postPinScreenUtils) {
        this.useCases = useCases;
        this.repo = repo;
        this.gateway = gateway;
        this.preferencesHolder = preferencesHolder;
        this.attemptCounter = pinAttemptCounter;
    }
}
