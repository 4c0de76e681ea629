package app.player;

import Wg.Y_2;
import subscriber.source.ProfileProvider;

/**
 * One scope object, built when the holder is created and returned on every call.
 */
public final class SharedScopeHolder implements ProfileProvider {
    public final Y_2 scope = D9.d_2.e(Wg.e0_2.b(7, null));

    @Override
    public final Y_2 getProfile() {
        return this.scope;
    }
}
