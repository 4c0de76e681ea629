/*
 * Holds the suspended state of one invokeSafely call from the flow emitters, with a cause field
 * beside result and label. On resume, invokeSuspend stores the result, sets the sign bit of label
 * and passes this continuation to M7.b_2.a with three null arguments.
 */
package veldetia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__EmittersKt", f = "Emitters.kt", l = { 212 }, m = "invokeSafely$FlowKt__EmittersKt")
public final class InvokeSafelyContinuation<T> extends ContinuationImpl {
    public Throwable cause;
    public Object result;
    public int label;

    public InvokeSafelyContinuation() {
        // Always fails
        super(null);
        throw null;
    }

    public InvokeSafelyContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return M7.b_2.a(null, null, null, this);
    }
}
