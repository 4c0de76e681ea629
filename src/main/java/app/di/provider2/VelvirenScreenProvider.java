package app.di.provider2;

import app.di30.ComponentProvider;
import velviren.VelvirenScreen;

/**
 * Returns a new VelvirenScreen on every call. Nothing is cached.
 */
public final class VelvirenScreenProvider implements ComponentProvider {

    @Override
    public VelvirenScreen provideComponent() {
        return new VelvirenScreen();
    }
}
