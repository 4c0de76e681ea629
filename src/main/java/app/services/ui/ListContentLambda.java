package app.services.ui;

import Tg.B_2;

import gf.A_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.services.model.ServicesShowcaseState;

import identification.DynamicElementsKt;

import app.di.function.l_2;
import app.di.function.p_2;
import app.di.function.q_2;

/**
 * Kind 0 restarts the services layout, any other kind restarts the dynamic element handler.
 */
public final class ListContentLambda implements p_2 {
    public final int kind;
    public final l_2 content;
    public final int flags;
    public final int flags2;
    public final Object items;
    public final gf.f_2 modifier;
    public final Object state;

    /**
     * modifier and state are untyped and mean different things per kind; see each branch.
     */
    public ListContentLambda(Object items, l_2 content, gf.f_2 modifier, Object state, int flags, int flags2, int kind) {
        this.kind = kind;
        this.items = items;
        this.content = content;
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int t = B_2.t(this.flags | 1);
                // For kind 0 the state field holds the Modifier and the modifier field holds the
                // second l_2 callback.
                Modifier modifier = (Modifier) this.state;
                int flags2 = this.flags2;
                ServicesShowcaseLayoutKt.ServicesShowcaseLayout((ServicesShowcaseState) this.items, content, (l_2) this.modifier, modifier, composer, t, flags2);
                return A_2.a;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int t = B_2.t(this.flags | 1);
                // For this kind the state field holds a composable lambda and the modifier field
                // holds a q_2.
                L0.b_2 composableLambda = (L0.b_2) this.state;
                int flags2 = this.flags2;
                // flags is the changed value and flags2 is forwarded unchanged as the default
                // mask.
                DynamicElementsKt.dynamicElementHandler((List) this.items, content, (q_2) this.modifier, composableLambda, composer, t, flags2);
                return A_2.a;
            }
        }
    }
}
