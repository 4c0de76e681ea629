/*
 * Factory that stores three dependency objects and builds a new DefaultSettingsComponent for each
 * ComponentContext passed to create. Every call makes a fresh component that shares the same three
 * stored dependency instances. The constructor and create use the dependencies in different
 * orders, so any rearrangement has to follow the DefaultSettingsComponent constructor order.
 */
package settings.content;

import com.arkivanov.decompose.ComponentContext;
import feature.components.ProfileComponent;
import feature.components.SettingsComponent2;
import my.beeline.hub.feature.settings.api.components.SettingsComponent;

public final class SettingsComponentFactory implements SettingsComponent.ComponentFactory {
    public final SettingsViewModel.SettingsDependencies authDependencies;
    public final SettingsComponent2.SettingsScreenFactory navigationDependencies;
    public final ProfileComponent.ProfileScreenFactory tabsDependencies;

    /**
     * The parameters map to fields in this way: the profile screen factory goes to
     * tabsDependencies and the settings screen factory to navigationDependencies.
     */
    public SettingsComponentFactory(ProfileComponent.ProfileScreenFactory profileScreenFactory, SettingsComponent2.SettingsScreenFactory settingsScreenFactory, SettingsViewModel.SettingsDependencies settingsDependencies) {
        this.tabsDependencies = profileScreenFactory;
        this.navigationDependencies = settingsScreenFactory;
        this.authDependencies = settingsDependencies;
    }

    @Override
    public final DefaultSettingsComponent create(ComponentContext componentContext) {
        // Argument order is settings dependencies, context, profile screen factory, then settings
        // screen factory.
        return new DefaultSettingsComponent(this.authDependencies, componentContext, this.tabsDependencies, this.navigationDependencies);
    }
}
