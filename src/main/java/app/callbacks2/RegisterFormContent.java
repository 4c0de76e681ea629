/*
 * A composable content lambda that calls BottomSheetContent with the callbacks, strings, label
 * array and modifier captured at construction. It adds the composer that Compose passes when it
 * invokes the lambda. The changed flags sent on are the stored flags with bit 0 set, passed
 * through updateChangedFlags.
 */
package app.callbacks2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.identification.selfservice.register.UserDataRegisterScreenKt;

public final class RegisterFormContent implements Function2 {
    public final Function0 onNext;
    public final Function1 onSubmit;
    public final String title;
    public final String[] labels;
    public final String hint;
    public final String tag;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The changed flags recorded when the lambda was built; every invocation reuses them.
     */
    public final int changedFlags;

    public RegisterFormContent(
            Function0 function0,
            Function1 function1,
            String str,
            String[] strArr,
            String str2,
            String str3,
            androidx.compose.ui.Modifier modifier2,
            int i
    ) {
        this.onNext = function0;
        this.onSubmit = function1;
        this.title = str;
        this.labels = strArr;
        this.hint = str2;
        this.tag = str3;
        this.modifier = modifier2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 sets bit 0, which Compose treats as the force flag for a restarted call.
        // Example: stored flags 6 become 7.
        int i = this.changedFlags | 1;
        String[] strArr = this.labels;
        String str = this.tag;
        androidx.compose.ui.Modifier modifier2 = this.modifier;
        // The arguments keep the order that BottomSheetContent declares. Swapping the strings
        // would put the title, hint and tag into the wrong slots without any type error.
        UserDataRegisterScreenKt.BottomSheetContent(
                this.onNext,
                this.onSubmit,
                this.title,
                strArr,
                this.hint,
                str,
                modifier2,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(i)
        );
        return Unit.INSTANCE;
    }
}
