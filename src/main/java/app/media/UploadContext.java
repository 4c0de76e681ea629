package app.media;

import flow.StateStream;

/**
 * Receives queued media items and exposes a state stream used for logging.
 */
public interface UploadContext {
    void enqueue(MediaType queueItem);

    StateStream getLogger();
}
