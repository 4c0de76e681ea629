/*
 * Callbacks that gate each step on N_2.a(d, e) and read the current pointer event from the
 * supplier c. c records the start offset in a, e accumulates deltas in b and folds a plus b into a
 * when d.h() returns true, and a and onCancel call d.i() when the gate holds.
 */
package w0;

import o1.u_2;

import t0.L0_2;
import t0.v_2;

import x0.M_2;
import x0.N_2;

public final class h_2 implements L0_2 {
    public final v_2 c;
    public final M_2 d;
    public final long e;
    public long a;
    public long b;

    public h_2(v_2 pointerInput, M_2 dragState, long timeoutMillis) {
        this.c = pointerInput;
        this.d = dragState;
        this.e = timeoutMillis;
        this.a = 0L;
        this.b = 0L;
    }

    @Override
    public final void a() {
        if (N_2.a(this.d, this.e)) {
            this.d.i();
        }
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(long offset) {
        u_2 inputEvent = (u_2) this.c.invoke();
        if (inputEvent != null) {
            // A present event with l() false stops here; a missing event skips d.b() but still
            // reaches the reset of b below.
            if (!inputEvent.l()) {
                return;
            }
            this.d.b();
            this.a = offset;
        }

        if (N_2.a(this.d, this.e)) {
            this.b = 0L;
        }
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e(long offsetDelta) {
        u_2 inputEvent = (u_2) this.c.invoke();
        if (inputEvent != null && inputEvent.l() && N_2.a(this.d, this.e)) {
            this.b = X0.c_2.i(this.b, offsetDelta);
            long totalDrag = X0.c_2.i(this.a, this.b);
            if (this.d.h()) {
                this.a = totalDrag;
                this.b = 0L;
            }
        }
    }

    @Override
    public final void onCancel() {
        if (N_2.a(this.d, this.e)) {
            this.d.i();
        }
    }
}
