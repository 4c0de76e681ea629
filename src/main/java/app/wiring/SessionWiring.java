/*
 * Implements ServiceInterfaceE and keeps the MediaPlayerControls it is built with in
 * mediaControls.
 */
package app.wiring;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import service.ServiceInterfaceE;

import serviceimpl.ServiceImplW;

import app.media2.MediaPlayerControls;

public final class SessionWiring implements ServiceInterfaceE {

    public final MediaPlayerControls mediaControls;

    public SessionWiring(
        ServiceImplW remoteApi,
        MediaPlayerControls documentEmitter
    ) {
        // mediaControls takes its value from the documentEmitter argument.
        mediaControls = documentEmitter;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

}
