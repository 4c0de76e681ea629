/*
 * Declares a sink that accepts media items to enqueue and exposes a logger as a StateFlow.
 */
package app.media;

import kotlinx.coroutines.flow.StateFlow;

public interface UploadContext {
    void enqueue(MediaType queueItem);

    StateFlow getLogger();
}
