/*
 * Bundles a TalroVoFetcher, a TalroVoSource and an AddressFeatureContract into one object. It only
 * stores them and has no behavior of its own.
 */
package beltelio;

import app.feature.contract.AddressFeatureContract;

public final class TalroVoHolder {
    public final AddressFeatureContract cache;
    public final TalroVoSource source;
    public final TalroVoFetcher useCase;

    public TalroVoHolder(TalroVoFetcher talroVoUseCase, TalroVoSource talroVoSource, AddressFeatureContract addressFeatureContract) {
        this.useCase = talroVoUseCase;
        this.source = talroVoSource;
        this.cache = addressFeatureContract;
    }
}
