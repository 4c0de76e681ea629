/*
 * Wraps a single FeatureApi instance so it can be passed around as settings.
 */
package feature.simply;

public final class SettingsHolder {
    public final FeatureApi settings;

    public SettingsHolder(FeatureApi featureApi) {
        this.settings = featureApi;
    }
}
