/*
 * Holds the suspended state of a coroutine call into SuperPowerMapper.getSuperPowerContent and,
 * when resumed, re-enters that method with itself as the continuation, keeping the last result and
 * the resume label in public fields.
 */
package app.superpower;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
/**
 * Continuation for {@code SuperPowerRepository.getSuperPowerContent}.
 */
@DebugMetadata(f = "SuperPowerRepository.kt", l = {10}, m = "getSuperPowerContent", c = "my.beeline.hub.feature.superpower.data.SuperPowerRepository")
public final class SuperPowerContentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuperPowerMapper superPowerMapper;

    public SuperPowerContentContinuation(SuperPowerMapper superPowerMapper, ContinuationImpl continuation) {
        super(continuation);
        this.superPowerMapper = superPowerMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the Kotlin coroutine convention, setting the sign bit of label marks this
        // continuation as being resumed, so the callee continues from the saved label instead of
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.superPowerMapper.getSuperPowerContent(null, this);
    }
}
