package app.alnevia;

import app.di.modules.SwitchSupplier;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.ContextScope;
import android.annotation.SuppressLint;

/**
 * Holds a process-wide coroutine scope.
 */
@SuppressLint({"LogNotTimber"})
public final class AppScopeHolder {
    public static final ContextScope scope = CoroutineScopeKt.CoroutineScope(kf.f_2.a_2.a_3.c(JI.a_2.e(), Dispatchers.getDefault()));

    static {
        // Runs once when the class loads, before any use of the scope.
        gf.i_2.b(new SwitchSupplier(1));
    }
}
