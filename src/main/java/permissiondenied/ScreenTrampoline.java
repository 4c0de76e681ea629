/*
 * Holds the arguments of PermissionDeniedScreen so the screen can be composed again with the
 * Composer passed to invoke. The integer second argument is unboxed and dropped. The stored flags
 * are passed through updateChangedFlags with bit 0 set, and the final 0 is a fixed second mask.
 */
package permissiondenied;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import localization.Translator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScreenTrampoline implements Function2 {
    public final Translator strings;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Modifier.Companion modifier;
    public final int flags;

    /**
     * modifier is typed Modifier.Companion, so only the default modifier can be stored here.
     */
    public ScreenTrampoline(Translator strings, Function0 onBack, Function0 onNext, Modifier.Companion modifier, int flags) {
        this.strings = strings;
        this.onBack = onBack;
        this.onNext = onNext;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        PermissionDeniedScreenKt.PermissionDeniedScreen(this.strings, this.onBack, this.onNext, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
        return Unit.INSTANCE;
    }
}
