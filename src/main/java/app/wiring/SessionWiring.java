package app.wiring;

import Tg.N_2;
import Tg.z_2;

import Yg.o_2;

import ch.c_2;

import service.ServiceInterfaceE;

import serviceimpl.ServiceImplW;

import app.media2.MediaPlayerControls;

/**
 * Holds the media controls it is given; the remote API argument is accepted but not kept.
 */
public final class SessionWiring implements ServiceInterfaceE {

    public final MediaPlayerControls mediaControls;

    public SessionWiring(
        ServiceImplW remoteApi,
        MediaPlayerControls documentEmitter
    ) {
        mediaControls = documentEmitter;
        c_2 dispatcher = N_2.a;
        // Runs once per construction; the dispatcher read above is not stored.
        z_2.a(o_2.a);
    }

}
