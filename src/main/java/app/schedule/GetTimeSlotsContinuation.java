/*
 * Kotlin coroutine continuation for repository.getTimeSlots. On resume it stores the result and
 * flags label, then calls getTimeSlots again with itself as the continuation so the call can
 * continue.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "WeldeTecVisitDateTimeRepositoryImpl.kt", l = {15}, m = "getTimeSlots", c = "my.beeline.hub.feature.torralin.data.visit.WeldeTecVisitDateTimeRepositoryImpl")
public final class GetTimeSlotsContinuation extends ContinuationImpl {
    public int label;
    public final WeldeTecVisitDateTimeRepositoryImpl repository;
    public Object result;

    public GetTimeSlotsContinuation(WeldeTecVisitDateTimeRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR sets only the top bit, so 0x80000000L keeps the low bits of label. For example, 1
        // becomes 0x80000001.
        this.label |= (int) 0x80000000L;
        return this.repository.getTimeSlots(0, this);
    }
}
