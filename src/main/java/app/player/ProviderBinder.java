/*
 * ProviderFeature implementation whose sole field is the QueueHolder given to its constructor.
 */
package app.player;

import app.domain.api.QueueHolder;

import controls.FeatureConfig;
import controls.ProviderFeature;

public final class ProviderBinder implements ProviderFeature {
    public final QueueHolder holder;

    public ProviderBinder(QueueHolder holder, FeatureConfig e) {
        this.holder = holder;
    }
}
