/*
 * Supplies the radio widget renderer factories to FeatureFlaggedFactory under the radio feature
 * flag. Disabled and fallback are two distinct ScreenSelector(3) instances typed to produce the
 * empty EmptyRadioListWidgetComposableResolver. rendererFactory is a ScreenInvokeLambda(1) typed
 * to produce AlneviaRadioListWidgetComposableRenderer.
 */
package radio;

import app.buynumber.delivery.ScreenSelector;
import app.device.ServiceBrand;
import app.featureflags.FeatureFlagProvider;
import app.featureflags.KeyResolver;
import app.radio2.ComposeContent;
import app.widget.render.AlneviaRadioListWidgetComposableRenderer;
import adduser.ScreenInvokeLambda;

import featurewidget.FeatureFlaggedFactory;

import kotlin.jvm.functions.Function0;

public final class RadioWidgetFeature extends FeatureFlaggedFactory<ComposeContent> {
    public final ScreenSelector radioListSignals;
    public final ScreenSelector radioWidgetSignals;
    public final ScreenInvokeLambda radioWidgetFeatures;

    /**
     * All three factories are built once here, and every call to the overrides below returns the
     * same instances.
     */
    public RadioWidgetFeature(ServiceBrand serviceBrand, KeyResolver keyResolver) {
        super(serviceBrand, keyResolver, FeatureFlagProvider.FeatureFlag.FEATUREFLAG_RADIO);
        this.radioListSignals = new ScreenSelector(3);
        this.radioWidgetSignals = new ScreenSelector(3);
        this.radioWidgetFeatures = new ScreenInvokeLambda(1);
    }

    @Override
    public final Function0<EmptyRadioListWidgetComposableResolver> disabledFactory() {
        return this.radioListSignals;
    }

    @Override
    public final Function0<EmptyRadioListWidgetComposableResolver> fallbackFactory() {
        return this.radioWidgetSignals;
    }

    @Override
    public final Function0<AlneviaRadioListWidgetComposableRenderer> rendererFactory() {
        return this.radioWidgetFeatures;
    }
}
