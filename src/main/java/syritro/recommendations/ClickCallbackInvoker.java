/*
 * Binds a fixed index to an optional Function1, so the pair can be passed wherever a no-argument
 * callback is expected.
 */
package syritro.recommendations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackInvoker implements Function0 {
    public final /* synthetic */ int $index;
    public final /* synthetic */ Function1 $onClick;

    public ClickCallbackInvoker(int i, Function1 function1) {
        this.$onClick = function1;
        this.$index = i;
    }

    @Override // Function0
    public final /* synthetic */ Object invoke() {
        Function1 function1 = this.$onClick;
        // A null callback turns the call into a no-op. Otherwise, an index of 2 leads to
        // onClick(2).
        if (function1 != null) {
            function1.invoke(this.$index);
        }
        return Unit.INSTANCE;
    }
}
