/*
 * Holds a TrackLogContext player and its action listener, and reports whether it is prepared.
 */
package app.domain.api;

import app.tracking.TrackLogContext;

public interface QueueHolder {
    void setPlayer(TrackLogContext player);
    void setListener(TrackLogContext.ContextAction listener);
    TrackLogContext get();
    boolean isPrepared();
}
