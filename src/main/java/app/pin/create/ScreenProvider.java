/*
 * Declares one getter through which implementers supply the CreatePinRootScreen.
 */
package app.pin.create;

import pin.create.root.CreatePinRootScreen;

public interface ScreenProvider {
    CreatePinRootScreen getScreen();
}
