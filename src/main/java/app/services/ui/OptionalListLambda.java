package app.services.ui;

import Tg.B_2;

import gf.A_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.coredata.models.ImmutableList;

import app.services.model.ShowcaseService;
import app.services.row.RowServicesContentKt;

import app.di.function.a_2;
import app.di.function.l_2;
import app.di.function.p_2;

/**
 * Kind 0 restarts a single service grid item, any other kind restarts a row of services.
 */
public final class OptionalListLambda implements p_2 {
    public final int kind;
    public final int flags;
    public final Object items;
    public final gf.f_2 content;
    public final Modifier modifier;

    /**
     * items and content are untyped so both kinds can share fields; each branch casts them.
     */
    public OptionalListLambda(Object items, gf.f_2 content, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (kind) {
            case 0: {
                // Setting bit 0 of flags marks this call as a forced recomposition while keeping
                // the other bits.
                int t = B_2.t(this.flags | 1);
                a_2 content = (a_2) this.content;
                Modifier modifier = this.modifier;
                ServiceGridItemKt.ServiceGridItem((ShowcaseService) this.items, content, modifier, composer, t);
                return A_2.a;
            }
            default: {
                int t = B_2.t(this.flags | 1);
                // This kind needs an ImmutableList, an l_2 and a Modifier.Companion, or the casts
                // throw.
                RowServicesContentKt.RowServicesContent((ImmutableList) this.items, (l_2) this.content, (Modifier.Companion) this.modifier, composer, t);
                return A_2.a;
            }
        }
    }
}
