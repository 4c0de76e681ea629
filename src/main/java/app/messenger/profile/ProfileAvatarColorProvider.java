/*
 * Supplies the avatar color for a profile. It uses the color derived from the view state's
 * initials when they are present, and otherwise a fixed color parsed from a hex literal.
 */
package app.messenger.profile;

import app.graphics.Color2;
import app.messenger.profile2.State2;
import http.ColorOps;
import android.graphics.Color;
import kotlin.jvm.functions.Function0;

public final class ProfileAvatarColorProvider implements Function0 {

    public final State2 viewState;

    public ProfileAvatarColorProvider(State2 state2) {
        this.viewState = state2;
    }

    @Override
    public final Object invoke() {
        var scope = this.viewState.initials;
        // Null initials select the fallback. Nothing is cached, so the chosen path runs again on
        // each invoke.
        long j = scope != null ? scope.colorHash() : ColorOps.fromArgb(Color.parseColor("#D7D8E0"));
        return new Color2(j);
    }
}
