/*
 * Runnable whose action is fixed by kind. With kind 0 it checks whether a SurfaceProcessor target
 * has been released and runs one of two Runnables; with any other kind it passes its three fields
 * to AbstractXMPPConnection.h.
 */
package app.camera.gl;

import java.util.concurrent.Semaphore;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object semaphore;

    public DeferredRunnable(Object target, Object arg, int kind, Object semaphore) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.semaphore = semaphore;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // DeferredTask kind 0 sets released. Once it is true, arg runs instead of the
                // Runnable held in the semaphore field.
                if (((SurfaceProcessor) target).released) {
                    ((Runnable) arg).run();
                    return;
                } else {
                    ((Runnable) semaphore).run();
                    return;
                }
            default:
                Semaphore semaphore = (Semaphore) this.semaphore;
                AbstractXMPPConnection.h((StanzaListener) target, (Stanza) arg, semaphore);
                return;
        }
    }
}
