package app.services.ui;

import Tg.B_2;

import gf.A_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.services.model.ServicesShowcaseState;

import app.di.function.l_2;
import app.di.function.p_2;

/**
 * Restarts the services layout with one fixed argument set; field names do not match their roles.
 */
public final class ImmutableListLambda implements p_2 {
    public final ServicesShowcaseState content;
    public final l_2 modifier;
    public final l_2 flags;
    public final Modifier state;
    public final int flags2;
    public final int section;

    public ImmutableListLambda(ServicesShowcaseState content, l_2 modifier, l_2 flags, Modifier state, int flags2, int section) {
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
        this.state = state;
        this.flags2 = flags2;
        this.section = section;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // flags2 is the changed value here and gets bit 0 set.
        int t = B_2.t(this.flags2 | 1);
        Modifier modifier = this.state;
        int section = this.section;
        // modifier and flags are the two l_2 callbacks, state is the Modifier, section is
        // forwarded unchanged.
        ServicesShowcaseLayoutKt.ServicesShowcaseLayout(this.content, this.modifier, this.flags, modifier, composer, t, section);
        return A_2.a;
    }
}
