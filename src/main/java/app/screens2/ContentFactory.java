/*
 * Supplies the profile screen for a ProfileComponent. Each createScreen call builds a new
 * ProfileSettingsComponent from the given ComponentContext, and every screen this factory creates
 * shares the one Dependencies object passed to it.
 */
package app.screens2;

import com.arkivanov.decompose.ComponentContext;

import my.beeline.hub.feature.messenger.ui.profile.component.ProfileComponent;

public final class ContentFactory implements ProfileComponent.ProfileScreenFactory {
    public final /* synthetic */ ProfileSettingsViewModel.Dependencies $callbacks;

    public ContentFactory(ProfileSettingsViewModel.Dependencies dependencies) {
        this.$callbacks = dependencies;
    }

    @Override // feature.components.ProfileComponent.ProfileScreenFactory
    public final ProfileSettingsComponent createScreen(ComponentContext componentContext) {
        return new ProfileSettingsComponent(componentContext, this.$callbacks);
    }
}
