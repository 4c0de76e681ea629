/*
 * ScreenProvider whose getScreen builds a new CreatePinRootScreen on every call, with nothing
 * cached.
 */
package app.di22;

import app.pin.create.ScreenProvider;

import pin.create.root.CreatePinRootScreen;

public final class ResultProviderFactory implements ScreenProvider {
    @Override
    public final CreatePinRootScreen getScreen() {
        return new CreatePinRootScreen();
    }
}
