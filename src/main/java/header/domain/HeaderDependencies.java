/*
 * Immutable bundle of the header's collaborators: a HeaderUseCases, a RoamingUseCase, the holder
 * of an AuthSession and an AddressFeatureContract. Each is fixed at construction, so the four can
 * be handed around as one object.
 */
package header.domain;

import app.feature.contract.AddressFeatureContract;
import my.beeline.hub.feature.header.domain.HeaderUseCases;

public final class HeaderDependencies {
    public final HeaderUseCases useCases;
    public final RoamingUseCase dataSource;
    public final HeaderRepositoryHolder repositoryHolder;
    public final AddressFeatureContract config;

    public HeaderDependencies(HeaderUseCases useCases, RoamingUseCase dataSource, HeaderRepositoryHolder repositoryHolder, AddressFeatureContract config) {
        this.useCases = useCases;
        this.dataSource = dataSource;
        this.repositoryHolder = repositoryHolder;
        this.config = config;
    }
}
