/*
 * Supplies LifestyleComponent with its dependencies by keeping the header component factory passed
 * at construction in a public final field.
 */
package app.lifestyle.di;

import my.beeline.hub.feature.header.api.HeaderComponent;
import lifestyle.LifestyleBannerState;

public final class HeaderInjector implements LifestyleComponent.Dependencies {
    public final HeaderComponent.ComponentFactory headerComponent;

    public HeaderInjector(HeaderComponent.ComponentFactory componentFactory, LifestyleBannerState.Params params) {
        this.headerComponent = componentFactory;
    }
}
