/*
 * Holds the arguments of WeldeTecChangePasswordScreenKt.StartOtpTimer, namely two long values, a
 * value callback and a click callback, and calls StartOtpTimer again with a given Composer.
 */
package weldetec.changepassword;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StartOtpTimerLambda implements Function2 {
    public final int flags;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final long width;
    public final long height;

    public StartOtpTimerLambda(long width, Function1 onValueChange, Function0 onClick, long height, int flags) {
        this.width = width;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.height = height;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags are ORed with 1, so a stored 2 gives 3 before updateChangedFlags maps it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 onClick = this.onClick;
        long height = this.height;
        WeldeTecChangePasswordScreenKt.StartOtpTimer(this.width, this.onValueChange, onClick, height, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
