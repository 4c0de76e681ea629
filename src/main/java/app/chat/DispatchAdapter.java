/*
 * Adapter implementing several single-method interfaces, with classId choosing the behaviour where
 * one method serves more than one role. apply() maps its argument by id, g() sets a flag when
 * passed true, invoke() does nothing, provide() hands out a scheduled executor, and l() applies a
 * sign-preserving piecewise curve to a double.
 */
package app.chat;

import android.app.ActivityManager;

import app.di.Provider;
import app.di.Scope;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.G2;

import java.util.concurrent.ScheduledExecutorService;

public final class DispatchAdapter implements Z0.j, FunctionWithThrowable, E7.m_2.a_2, Provider, j3.n_2.a_2, r.a_2, La.e_2 {
    public final int classId;

    public DispatchAdapter(int i) {
        this.classId = i;
    }

    public static String joinMessage(String str, Exception exc) {
        return str + exc;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.classId) {
            case 2:
                return G2.c((ActivityManager) obj);
            case 7: {
                // The value read here is discarded, and id 7 always yields false.
                int value = y.z_2.g_2.g;
                return Boolean.FALSE;
            }
            default:
                // This branch covers every id other than 2 and 7 and returns the c field of the
                // argument after casting it to c4.c_2.
                return ((c4.c_2) obj).c;
        }
    }

    @Override
    public void g(boolean z) {
        if (z) {
            com.facebook.c_2.o = true;
        }
    }

    @Override
    public void invoke(Object obj) {
        // Both listener events have no work to do
        switch (this.classId) {
            case 5:
                return;
            default:
                return;
        }
    }

    @Override
    public Object provide(Scope scope) {
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }

    @Override
    public double l(double d) {
        double pow;
        double abs = Math.abs(d);
        // Magnitudes below 0.04045 take the linear branch. For example, d = -0.02 gives 0.02 *
        // 0.0774 ≈ 0.00155, and copySign turns it into -0.00155.
        if (abs >= 0.04045d) {
            pow = Math.pow((0.9478672985781991d * abs) + 0.05213270142180095d, 2.4d);
        } else {
            pow = abs * 0.07739938080495357d;
        }
        return Math.copySign(pow, d);
    }

    /**
     * The event and value arguments are ignored; only the id is kept.
     */
    public DispatchAdapter(q3.b_2.a_2 event, Object value, int i) {
        this.classId = i;
    }
}
