/*
 * Turns a snapshot request into a future: when the adapter attaches a completer, attachCompleter
 * puts the stored width, the stored height and that completer into a PendingSnapshot. It hands
 * that to the owning SurfaceProcessor's execute, together with a BridgeCallback that also holds
 * the completer.
 */
package app.camera.gl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.bridge.BridgeCallback;

public final class DefaultSnapshotCallback implements CallbackToFutureAdapter.Resolver {
    public final SurfaceProcessor owner;
    public final int width;
    public final int height;

    public DefaultSnapshotCallback(SurfaceProcessor owner, int width, int height) {
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        SurfaceProcessor processor = this.owner;
        // getClass() only dereferences owner, so a null owner throws NullPointerException before
        // any task is built.
        processor.getClass();
        PendingSnapshot pending = new PendingSnapshot(this.width, this.height, completer);
        processor.execute(new TaskRunnable(processor, 0, pending), new BridgeCallback(1, completer));
        // CallbackToFutureAdapter uses the returned string as the future's debug tag; it is not a
        // result.
        return "DefaultSurfaceProcessor#snapshot";
    }
}
