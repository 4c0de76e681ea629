/*
 * Gives the radio-list feature its three ComposeLambdaHolder factories through
 * FeatureFlaggedFactory, gated by the radio feature flag. The disabled and fallback factories are
 * two separate ProviderLambda(1) instances typed to produce EmptyRadioListResolver. The resolver
 * factory is a TokenAdapter(2) typed to produce RadioListResolver.
 */
package radio;

import app.device.ServiceBrand;
import app.featureflags.FeatureFlagProvider;
import app.featureflags.KeyResolver;
import app.radio2.ComposeLambdaHolder;

import di2.ProviderLambda;

import featurewidget.FeatureFlaggedFactory;

import kotlin.jvm.functions.Function0;

import radiolist.RadioListResolver;

import app.auth.tokens.TokenAdapter;

public final class RadioListWidgetFeature extends FeatureFlaggedFactory<ComposeLambdaHolder> {
    public final ProviderLambda radioWidgetSignals;
    public final ProviderLambda radioListSignals;
    public final TokenAdapter radioListFeatures;

    public RadioListWidgetFeature(ServiceBrand serviceBrand, KeyResolver keyResolver) {
        super(serviceBrand, keyResolver, FeatureFlagProvider.FeatureFlag.FEATUREFLAG_RADIO);
        this.radioListSignals = new ProviderLambda(1);
        this.radioWidgetSignals = new ProviderLambda(1);
        this.radioListFeatures = new TokenAdapter(2);
    }

    /**
     * disabledFactory returns radioWidgetSignals and fallbackFactory returns radioListSignals.
     * Both are built alike, so the names do not mark a difference.
     */
    @Override
    public final Function0<EmptyRadioListResolver> disabledFactory() {
        return this.radioWidgetSignals;
    }

    @Override
    public final Function0<EmptyRadioListResolver> fallbackFactory() {
        return this.radioListSignals;
    }

    @Override
    public final Function0<RadioListResolver> resolverFactory() {
        return this.radioListFeatures;
    }
}
