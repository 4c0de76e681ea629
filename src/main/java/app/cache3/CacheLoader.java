/*
 * Picks a source for a cached item. load() first checks an optional feature flag through the key
 * resolver; when that flag is off, it builds and runs a new fallback loader. Otherwise the service
 * brand selects one of three loaders, which the constructor builds once. Subclasses supply
 * createLoader and createFallbackLoader, and may override the secondary and fallback getters to
 * change what HITTER and ALNEVIA use.
 */
package app.cache3;

import app.device.ServiceBrand;

import app.featureflags.FeatureFlagProvider.FeatureFlag;
import app.featureflags.FeatureFlagsKt;
import app.featureflags.KeyResolver;

import kotlin.jvm.functions.Function0;

import kotlin.NoWhenBranchMatchedException;

public abstract class CacheLoader<T extends CacheItem> {
    public final ServiceBrand loadPolicy;
    public final FeatureFlag validationKey;
    public final Function0<T> primaryLoader;
    public final Function0<T> secondaryLoader;
    public final Function0<T> fallbackLoader;
    public final KeyResolver store;

    /**
     * createLoader is called three times here, so each stored loader comes from its own call. The
     * calls run before any subclass constructor body, so overrides must not rely on subclass
     * fields.
     */
    public CacheLoader(ServiceBrand serviceBrand, KeyResolver keyResolver, FeatureFlag featureFlag) {
        this.loadPolicy = serviceBrand;
        this.store = keyResolver;
        this.validationKey = featureFlag;
        this.primaryLoader = createLoader();
        this.secondaryLoader = createLoader();
        this.fallbackLoader = createLoader();
    }

    // A disabled feature flag bypasses the brand-specific loaders.
    public final T load() {
        FeatureFlag featureFlag = this.validationKey;
        if (featureFlag != null && !FeatureFlagsKt.isFeatureEnabled(this.store, featureFlag)) {
            return createFallbackLoader().invoke();
        }
        // HITTER and ALNEVIA go through overridable getters; IZI always uses the stored primary
        // loader.
        switch (this.loadPolicy) {
            case IZI:
                return this.primaryLoader.invoke();
            case HITTER:
                return getSecondaryLoader().invoke();
            case ALNEVIA:
                return getFallbackLoader().invoke();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public abstract Function0<T> createLoader();

    public abstract Function0<T> createFallbackLoader();

    public Function0<T> getSecondaryLoader() {
        return this.secondaryLoader;
    }

    public Function0<T> getFallbackLoader() {
        return this.fallbackLoader;
    }
}
