/*
 * Saves an offline-listened entity by forwarding it to the AuthPreferences data source and turning
 * that call's finished result into Unit.
 */
package profile;

import preferences.AuthPreferences;

import kotlin.Unit;

import kz.brivarix.hitter_domain.entities.OfflineListenedEntity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import storage.OfflineListenedRepository;

public final class OfflineListenedWriter implements OfflineListenedRepository {
    public final AuthPreferences listenedDataSource;

    public OfflineListenedWriter(AuthPreferences listenedDataSource) {
        this.listenedDataSource = listenedDataSource;
    }

    @Override
    public final Object save(OfflineListenedEntity entity, Continuation continuation) {
        Object result = listenedDataSource.save(entity, continuation);

        // A suspended call must pass COROUTINE_SUSPENDED back unchanged so the caller waits to be
        // resumed; any finished result is replaced by Unit.INSTANCE.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
