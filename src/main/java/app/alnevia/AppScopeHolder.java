package app.alnevia;

import app.di.modules.SwitchSupplier;
import Tg.N_2;
import Tg.z_2;
import android.annotation.SuppressLint;

/**
 * Holds a process-wide coroutine scope.
 */
@SuppressLint({"LogNotTimber"})
public final class AppScopeHolder {
    public static final Yg.d_2 scope = z_2.a(kf.f_2.a_2.a_3.c(JI.a_2.e(), N_2.a));

    static {
        // Runs once when the class loads, before any use of the scope.
        gf.i_2.b(new SwitchSupplier(1));
    }
}
