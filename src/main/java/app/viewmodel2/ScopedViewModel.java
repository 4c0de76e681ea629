/*
 * Gives each subclass one coroutine scope tied to its instance-keeper lifetime. Coroutines
 * launched in scope run on the main dispatcher's immediate variant, and all of them are cancelled
 * when onDestroy is called.
 */
package app.viewmodel2;

import kotlin.coroutines.CoroutineContext;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class ScopedViewModel implements InstanceKeeper.Instance {
    public final CoroutineScope scope;

    public ScopedViewModel() {
        Job job = JobKt.Job((Job) null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The Job has no parent, so only onDestroy ends this scope; no outer job can cancel it.
        scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(job, Dispatchers.getMain().getImmediate()));
    }

    @Override
    public void onDestroy() {
        CoroutineScopeKt.cancel(scope, (CancellationException) null);
    }
}
