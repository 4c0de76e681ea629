/*
 * a returns false without an event or with l() false, otherwise calls b.b() and returns N_2.a(b,
 * c). b returns true with no event, calls b.h() and returns true when l() and that gate both hold,
 * else false. c calls b.i().
 */
package w0;

import o1.u_2;

import t0.v_2;

import x0.M_2;
import x0.N_2;
import x0.o_2;
import x0.t_2;

public final class i_2 implements o_2 {
    public final v_2 a;
    public final M_2 b;
    public final long c;

    public i_2(v_2 pointerSource, M_2 dragState, long timeoutMillis) {
        this.a = pointerSource;
        this.b = dragState;
        this.c = timeoutMillis;
    }

    @Override
    public final boolean a(long position, t_2 direction) {
        u_2 event = (u_2) this.a.invoke();
        if (event == null || !event.l()) {
            return false;
        }
        this.b.b();
        return N_2.a(this.b, this.c);
    }

    @Override
    public final boolean b(long position, t_2 direction) {
        u_2 event = (u_2) this.a.invoke();
        if (event != null) {
            if (event.l() && N_2.a(this.b, this.c)) {
                this.b.h();
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final void c() {
        this.b.i();
    }
}
