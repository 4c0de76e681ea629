/*
 * Function0 that launches a new MessengerRootContentCoroutine in the captured scope on each invoke
 * and returns without waiting for it.
 */
package messenger.root;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchRootCoroutine implements Function0 {
    public final CoroutineScope $scope;
    public final p0.b_2 $router;
    public final int $connectivityState;

    public LaunchRootCoroutine(CoroutineScope coroutineScope, p0.b_2 router, int connectivityState) {
        this.$scope = coroutineScope;
        this.$router = router;
        this.$connectivityState = connectivityState;
    }

    @Override
    public final Object invoke() {
        MessengerRootContentCoroutine coroutine = new MessengerRootContentCoroutine(this.$router, this.$connectivityState, null);
        // Mask 3 marks the context and start arguments as defaulted, so both nulls are ignored.
        kotlinx.coroutines.BuildersKt.launch$default(this.$scope, null, null, coroutine, 3, null);
        return Unit.INSTANCE;
    }
}
