package app.viewmodel2;

import kotlin.coroutines.CoroutineContext;
import coroutines.CoroutineScopeFactory;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import jobs.JobFactory;
import lifecycle.InstanceKeeper;
import scheduling.DefaultScheduler;
import scopes.MainDispatcherHolder;
import scopes.ScopeHolder;

/**
 * View model whose coroutines live in one scope and are cancelled together when the instance is
 * destroyed.
 */
public abstract class ScopedViewModel implements InstanceKeeper.Instance {
    public final ScopeHolder scope;

    public ScopedViewModel() {
        Job job = JobFactory.createJob();
        DefaultScheduler defaultDispatcher = Dispatchers.Default;
        // The scope runs on the immediate main dispatcher; defaultDispatcher is not part of it.
        scope = CoroutineScopeFactory.create(CoroutineContext.Element.DefaultImpls.plus(job, MainDispatcherHolder.dispatcher.immediate()));
    }

    @Override
    public void onDestroy() {
        // A null cause cancels every job still running in the scope.
        CoroutineScopeFactory.cancel(scope, (Throwable) null);
    }
}
