/*
 * Runs one request on another thread. It calls D on the owner's n with the controller and request,
 * stores the returned future in the shared reference, and then calls e.e() to signal.
 */
package androidx.media3.session;

import java.util.concurrent.atomic.AtomicReference;

public final class E0_2 implements Runnable {
    public final P0_2 a;
    public final AtomicReference b;
    public final j1_2.d_2 c;
    public final C0_2.a_2 d;
    public final j3.h_2 e;

    public E0_2(P0_2 owner, AtomicReference resultRef, j1_2.d_2 controller, C0_2.a_2 request, j3.h_2 signal) {
        this.a = owner;
        this.b = resultRef;
        this.c = controller;
        this.d = request;
        this.e = signal;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Qa.k_2<n_2<g3.o_2>> result = this.a.n.D(this.c, this.d);
        // The result is set before e.e(), so it is already in place when the signal fires.
        this.b.set(result);
        this.e.e();
    }
}
