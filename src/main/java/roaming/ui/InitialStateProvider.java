/*
 * Factory whose create returns a new B2BRoamingScreen constructed with false on every call.
 */
package roaming.ui;

import roaming.RoamingScreenFactory;

public final class InitialStateProvider implements RoamingScreenFactory {

    @Override
    public final B2BRoamingScreen create() {
        return new B2BRoamingScreen(false);
    }
}
