/*
 * Koin instance factory that assembles a DefaultScheduler from injected providers. Each get call
 * asks every provider for a value and constructs a new scheduler, so nothing is cached here.
 */
package app.scheduler;

import backend.BackendRegistry;

import app.callbacks5.PaymentCallback;

import org.koin.core.instance.InstanceFactory;

import guard.SynchronizationGuard;

import handlers.WorkScheduler;

import java.util.concurrent.Executor;

import provider.Provider;

import store.EventStore;

public final class SchedulerFactory implements InstanceFactory {
    public final Provider<SynchronizationGuard> writerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<BackendRegistry> backendsProvider;
    public final PaymentCallback clock;
    public final Provider<EventStore> guardProvider;

    public SchedulerFactory(final Provider executorProvider, final Provider backendsProvider, final PaymentCallback clock, final Provider guardProvider, final Provider writerProvider) {
        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.clock = clock;
        this.guardProvider = guardProvider;
        this.writerProvider = writerProvider;
    }

    @Override
    public final Object get() {
        // The value from clock is cast to WorkScheduler, so clock must yield one or this call
        // fails with ClassCastException. The arguments are reordered to match DefaultScheduler's
        // constructor.
        return new DefaultScheduler(this.executorProvider.get(), this.backendsProvider.get(), (WorkScheduler) this.clock.get(), this.guardProvider.get(), this.writerProvider.get());
    }
}
