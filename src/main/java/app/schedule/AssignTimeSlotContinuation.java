/*
 * Kotlin coroutine continuation for the suspending repository.assignTimeSlot call. It carries the
 * resumed result and a label across suspension, then re-enters that method with itself as the
 * continuation.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "WeldeTecVisitDateTimeRepositoryImpl.kt", l = {24}, m = "assignTimeSlot", c = "my.beeline.hub.feature.torralin.data.visit.WeldeTecVisitDateTimeRepositoryImpl")
public final class AssignTimeSlotContinuation extends ContinuationImpl {
    // Holds the suspension point for the resumed call.
    public int label;
    public final WeldeTecVisitDateTimeRepositoryImpl repository;
    public Object result;

    public AssignTimeSlotContinuation(WeldeTecVisitDateTimeRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= (int) 0x80000000L;
        // The null and 0 arguments are passed as is; only this continuation carries state into the
        // call.
        return this.repository.assignTimeSlot(null, 0, this);
    }
}
