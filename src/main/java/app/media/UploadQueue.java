/*
 * Declares the operations of an upload queue: clearing it, reading configuration, counts and
 * pending events, and loading stored values by key. It also declares sending, uploading, flushing
 * and querying batches, which take a Completion and return Object, and a processBatch that
 * combines ad info, events, a media item and a stream URL updater.
 */
package app.media;

import async.Completion;
import flow.StateStream;
import metadata.StreamMetadata.StreamUrlUpdater;
import player.metadata.UploadPolicy;
import app.model.search.AdInfo;
import androidx.media3.common.MediaItem;
import app.auth3.ApiServiceProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface UploadQueue {
    void clear();

    ApiServiceProvider getConfig();

    Object loadKey(String key);

    Integer getMaxBatchCount();

    ArrayList getPendingEvents();

    List<MediaItem> getQueuedBatches();

    StateStream getDiagnostics();

    Integer getPendingCount();

    HashMap getPendingMap();

    Object sendBatch(
             ArrayList events,
             Completion continuation
    );

    Object processBatch(
             AdInfo adInfo,
             ArrayList events,
             MediaItem mediaItem,
             StreamUrlUpdater streamUrlUpdater
    );


    Object uploadBatch(ArrayList events, Completion continuation);

    boolean shouldRetry(UploadPolicy uploadPolicy);

    Object flushBatch(ArrayList events, Completion continuation);

    Object queryByAppId(String appId, Completion continuation);
}
