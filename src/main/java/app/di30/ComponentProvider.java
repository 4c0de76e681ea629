package app.di30;

import velviren.VelvirenScreen;

/**
 * Supplies an VelvirenScreen through provideComponent.
 */
public interface ComponentProvider {
    VelvirenScreen provideComponent();
}
