/*
 * Holds the state of one suspended createOrder call on RoamingApiDelegate so that it can be
 * resumed. On resume, invokeSuspend stores the result, marks label and calls createOrder again
 * with this object, passing null for the three plain arguments.
 */
package app.roaming;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.b2broaming.data.B2BRoamingRepositoryImpl", f = "B2BRoamingRepositoryImpl.kt", l = {48}, m = "createOrder")
public final class CreateOrderContinuation extends ContinuationImpl {
    public final RoamingApiDelegate repository;
    public Object result;
    public int label;

    public CreateOrderContinuation(RoamingApiDelegate roamingApiDelegate, ContinuationImpl continuation) {
        super(continuation);
        this.repository = roamingApiDelegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // By the Kotlin coroutine convention, the sign bit of label marks a resume, so createOrder
        // picks up this object instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        try {
            return this.repository.createOrder(null, null, null, this);
        } catch (IOException e) {
            // Passed on unchanged, as an undeclared exception
            throw CreateOrderContinuation.<RuntimeException>rethrow(e);
        }
    }

    // Throws any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
