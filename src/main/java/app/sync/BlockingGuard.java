/*
 * Counts active blocks under a lock: tryBlock increments the count and succeeds unless the blocked
 * flag is set, and unblock decrements it.
 */
package app.sync;

import androidx.room.GuardAction;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class BlockingGuard {
    public final GuardAction block;
    public final AtomicInteger blockCount;
    public final AtomicBoolean blocked;

    public BlockingGuard(GuardAction block) {
        this.block = block;
        this.blockCount = new AtomicInteger(0);
        this.blocked = new AtomicBoolean(false);
    }

    public final boolean tryBlock() {
        synchronized (this) {
            if (this.blocked.get()) {
                return false;
            }
            this.blockCount.incrementAndGet();
            return true;
        }
    }

    /**
     * Each successful tryBlock must be matched by exactly one unblock; an extra call drops the
     * count to -1 and throws, leaving the count at -1.
     */
    public final void unblock() {
        synchronized (this) {
            this.blockCount.decrementAndGet();
            if (this.blockCount.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
