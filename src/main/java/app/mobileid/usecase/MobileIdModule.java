/*
 * Bundles the data sources, the service holder, the login interactor and the network dependencies
 * into one object. It only stores the four references given to its constructor.
 */
package app.mobileid.usecase;

public final class MobileIdModule {
    public final MobileIdDataSources sources;
    public final MobileIdServiceHolder gateway;
    public final MobileIdLoginInteractor useCase;
    public final MobileIdNetworkDeps components;

    public MobileIdModule(MobileIdDataSources mobileIdDataSources, MobileIdServiceHolder mobileIdServiceHolder, MobileIdLoginInteractor mobileIdAuthUseCase, MobileIdNetworkDeps mobileIdNetworkDeps) {
        this.sources = mobileIdDataSources;
        this.gateway = mobileIdServiceHolder;
        this.useCase = mobileIdAuthUseCase;
        this.components = mobileIdNetworkDeps;
    }
}
