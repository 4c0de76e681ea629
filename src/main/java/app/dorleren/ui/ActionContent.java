/*
 * Stores the arguments for one of two composables, the top app bar with a subtitle or the search
 * bar, so the call can be replayed later with only a Composer. Each constructor fixes variant and
 * fills the shared fields. invoke switches on variant and casts callback and modifier back to the
 * types the chosen composable takes.
 */
package app.dorleren.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import app.ui.screen.SearchBarKtKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionContent implements Function2 {
    public final String title;
    public final Function callback;
    public final String text;
    public final Modifier modifier;
    /**
     * 0 selects TopAppBarWithSubtitle and any other value selects SearchBar; the two constructors
     * set it to 0 and 1.
     */
    public final int variant;

    public ActionContent(int i, Modifier.Companion modifierCompanion, String str, String str2, Function0 function0) {
        this.variant = 0;
        this.title = str;
        this.text = str2;
        this.callback = function0;
        this.modifier = modifierCompanion;
    }

    public ActionContent(String str, Function1 function1, String str2, Modifier modifier, int i) {
        this.variant = 1;
        this.title = str;
        this.callback = function1;
        this.text = str2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                // These casts rely on the first constructor, which stored a Function0 as callback
                // and the Modifier companion as modifier; the trailing 0 marks no parameter as
                // defaulted.
                DorleRenScreenContentKt.TopAppBarWithSubtitle(this.title, this.text, (Function0) this.callback, (Modifier.Companion) this.modifier, composer, t, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // 3073 is odd (3072 + 1), so the low bit forced in case 0 is set here too.
                int t2 = RecomposeScopeImplKt.updateChangedFlags(3073);
                SearchBarKtKt.SearchBar(this.title, (Function1) this.callback, this.text, this.modifier, composer2, t2, 0);
                return Unit.INSTANCE;
        }
    }
}
