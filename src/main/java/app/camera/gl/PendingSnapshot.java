/*
 * Immutable value holder for one pending snapshot: two ints and the completer that finishes its
 * future, exposed through the SurfaceProcessor.SnapshotArgs getters. DefaultSnapshotCallback
 * builds it and passes it to the processor's task.
 */
package app.camera.gl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class PendingSnapshot extends SurfaceProcessor.SnapshotArgs {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final CallbackToFutureAdapter.Completer<Void> completer;

    public PendingSnapshot(int jpegQuality, int rotationDegrees, CallbackToFutureAdapter.Completer<Void> completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }

    @Override
    public final CallbackToFutureAdapter.Completer<Void> getCompleter() {
        return this.completer;
    }

    @Override
    public final int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override
    public final int getRotationDegrees() {
        return this.rotationDegrees;
    }

    public final boolean equals(Object other) {
        if (other != this) {
            // Equality goes through the SnapshotArgs getters, so any SnapshotArgs with equal
            // quality, equal rotation and an equal completer counts as equal, whatever its
            // concrete class.
            if (other instanceof SurfaceProcessor.SnapshotArgs) {
                SurfaceProcessor.SnapshotArgs snapshotArgs = (SurfaceProcessor.SnapshotArgs) other;
                int otherJpegQuality = snapshotArgs.getJpegQuality();
                if (this.jpegQuality == otherJpegQuality && this.rotationDegrees == snapshotArgs.getRotationDegrees() && this.completer.equals(snapshotArgs.getCompleter())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are mixed in turn by XOR, then by multiplying with 1000003 under int overflow;
        // quality 90 starts as (90 ^ 1000003) * 1000003. The constructor does not check completer,
        // and a null completer makes this method and equals throw NullPointerException.
        return ((((this.jpegQuality ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.completer.hashCode();
    }

    public final String toString() {
        return "PendingSnapshot{jpegQuality=" + this.jpegQuality + ", rotationDegrees=" + this.rotationDegrees + ", completer=" + this.completer + "}";
    }
}
