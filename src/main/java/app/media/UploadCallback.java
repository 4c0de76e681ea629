/*
 * Reacts to the result of one batch upload for an app id. A 200 or 204 status with no exception
 * deletes the batch from the store. It then either starts uploading that app's next pending batch,
 * when the continue-uploads setting is on and the network is connected, or schedules the next
 * upload. Any other outcome logs a warning, marks the batch for retry and schedules the next
 * upload. The fields are held as Object and are cast to UploadManager, UploadBatch and String when
 * the response arrives.
 */
package app.media;

import common.Checks;
import measurement.AppSettings;
import measurement.BatchStore;
import measurement.NetworkState;
import measurement.ResponseListener;
import measurement.UploadBatch;
import measurement.UploadManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class UploadCallback implements ResponseListener {
    public final Object appId;
    public final Object batch;
    public final Object uploader;

    public UploadCallback(UploadManager uploaderVal,  String appIdValue, UploadBatch batchVal) {
        appId = appIdValue;
        batch = batchVal;
        uploader = uploaderVal;
    }

    @Override
    public void onUploadComplete( String request, int status, IOException throwable,  byte[] response,  Map headers) {
        // The cast and the null check run before the try, so if either throws, the finally block
        // is skipped and the uploading flag stays as it was.
        UploadManager uploader = (UploadManager) this.uploader;
        Checks.notNull(uploader);
        try {
            if (response == null) {
                response = new byte[0];
            }
            long batchId = ((UploadBatch) this.batch).id;
             String appIdValue = (String) appId;
            // A 200 or 204 that still carries an exception does not count as success; it drops
            // through to the retry path below.
            if (status == 200 || status == 204) {
                if (throwable == null) {
                     BatchStore batchStore = uploader.store;
                    UploadManager.ensureInitialized(batchStore);
                    batchStore.deleteBatch(batchId);
                    uploader.logger().verbose.logPair("Successfully uploaded batch from upload queue. appId, status", appIdValue, Integer.valueOf(status));
                    if (uploader.config().isEnabled(null, AppSettings.CONTINUE_UPLOADS)) {
                         NetworkState networkInfo = uploader.network;
                        UploadManager.ensureInitialized(networkInfo);
                        if (networkInfo.isConnected()) {
                             BatchStore batchStore2 = uploader.store;
                            UploadManager.ensureInitialized(batchStore2);
                            if (batchStore2.hasPending(appIdValue)) {
                                uploader.uploadApp(appIdValue);
                                return;
                            }
                        }
                    }
                    uploader.scheduleNext();
                    return;
                }
            }
             String body = new String(response, StandardCharsets.UTF_8);
             // Keeps at most the first 32 characters: a 10-character body is logged whole, and a
             // 100-character body is cut to its first 32.
             String snippet = body.substring(0, Math.min(32, body.length()));
            uploader.logger().warning.logTriple("Network upload failed. Will retry later. appId, status, error", appIdValue, Integer.valueOf(status), throwable == null ? snippet : throwable);
             BatchStore failedStore = uploader.store;
            UploadManager.ensureInitialized(failedStore);
            failedStore.markRetry(batchId);
            uploader.scheduleNext();
        } finally {
            // This block also runs after the early returns above, so the flag is cleared and
            // finishUpload is called on every path that enters the try.
            uploader.uploading = false;
            uploader.finishUpload();
        }
    }

    public UploadCallback(UploadContext context, UploadOptions options, UploadQueue queue) {
        appId = context;
        batch = options;
        uploader = queue;
    }
}
