/*
 * Packs two untyped values into one object that serves as any of three callbacks, each of which
 * casts a and b to its own types, so the constructor arguments must fit the role the instance is
 * used in. As an event callback it passes a field of the first value and the second value, as an
 * int, to the listener. As a propagation callback it fills sentry baggage from options and scope.
 * As a future resolver it hands a task to an executor.
 */
package androidx.media3.session;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class D_2 implements j3.n_2.a_2, io.sentry.J0_2.a_2, CallbackToFutureAdapter.Resolver {
    public final Object a;
    public final Object b;

    public D_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override // j3.n_2.a_2
    public void invoke(Object event) {
        g3.v_2.c_2 listener = (g3.v_2.c_2) event;
        listener.f0(((B2_2) this.a).j_2, ((Integer) this.b).intValue());
    }

    @Override // io.sentry.J0_2.a_2
    public void a(L0.k_2 propagationContext) {
        io.sentry.c_2 baggage = (io.sentry.c_2) propagationContext.c;
        io.sentry.A1_2 options = (io.sentry.A1_2) this.a;
        // A context without baggage gets a new one, stored back so later calls see the same
        // object.
        if (baggage == null) {
            baggage = new io.sentry.c_2(options.getLogger());
            propagationContext.c = baggage;
        }
        // The b flag gates the fill, and clearing it at the end means entries are written only
        // once per baggage.
        if (baggage.b) {
            io.sentry.M_2 scope = (io.sentry.M_2) this.b;
            L0.k_2 currentContext = scope.B();
            io.sentry.protocol.B_2 user = scope.getUser();
            io.sentry.protocol.r_2 replayId = scope.A();
            String traceId = ((io.sentry.protocol.r_2) currentContext.a).toString();
            baggage.d("sentry-trace_id", traceId);
            baggage.d("sentry-public_key", options.retrieveParsedDsn().b);
            baggage.d("sentry-release", options.getRelease());
            baggage.d("sentry-environment", options.getEnvironment());
            // The replay id is added only when it differs from the constant r_2.b.
            if (!io.sentry.protocol.r_2.b.equals(replayId)) {
                baggage.d("sentry-replay_id", replayId.toString());
            }
            baggage.d("sentry-user_segment", user != null ? io.sentry.c_2.c(user) : null);
            // These three keys are passed null rather than values from the scope.
            baggage.d("sentry-transaction", null);
            baggage.d("sentry-sample_rate", null);
            baggage.d("sentry-sampled", null);
            baggage.b = false;
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The same flag goes to both the cancellation listener and the task.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        completer.addCancellationListener(new com.google.android.material.textfield.m_2(2, atomicBoolean), p5.i_2.INSTANCE);
        G0_2 task = new G0_2(atomicBoolean, completer, 1, (Av.o0_2) this.b);
        A5.a_2 executor = (A5.a_2) this.a;
        ((z5.m_2) executor).execute(task);
        // The returned string is the future's debug label.
        return "setForegroundAsync";
    }
}
