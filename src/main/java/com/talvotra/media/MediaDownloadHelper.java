/*
 * Downloads one message's media attachment through a bound download service and reports the result
 * to the caller's completion listener. The constructor starts binding to the service.
 * downloadMediaFile either waits for onServiceConnected or registers a local broadcast receiver,
 * picks a local file name that does not clash, and hands the message to the service. The receiver
 * matches replies by that file name, stops speed measurement, reports through onPostExecute, then
 * unbinds and unregisters. One traffic speed meter is shared by all instances, and a static
 * counter decides when the last active download stops it.
 */
package com.talvotra.media;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalderio.flycommons.LogMessage;
import com.talvotra.FlyDatabaseManager;
import com.talvotra.api.ChatManager;
import com.talvotra.model.MediaDetail;
import com.talvotra.model.Message;
import com.talvotra.model.MessageDetail;
import com.talvotra.utils.FilePathUtils;
import com.talvotra.utils.SettingsUtil;
import com.talvotra.utils.TransferRateUtils;

import java.io.File;

public class MediaDownloadHelper {

    /**
     * Shared by every helper; started on each download and stopped only when measuringCount falls
     * to zero in releaseMeasurer.
     */
    private static final TrafficSpeedMeasurer mTrafficSpeedMeasurer = new TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL);
    private static final boolean SHOW_SPEED_IN_BITS = false;
    /**
     * Counts helpers whose measuring flag is set; it changes only under the class lock, so
     * concurrent downloads agree on when to stop the meter.
     */
    private static int measuringCount = 0;
    private static final String TAG = "MediaDownloadHelper";
    @Nullable
    private final MediaDetail mediaDetail;
    @NonNull
    private final Message message;
    @NonNull
    private final MessageDetail messageDetail;
    @NonNull
    private final MediaOperationsInterface mediaOperationsInterface;
    @NonNull
    private final SettingsUtil settingsUtil;
    /**
     * Only logs the sampled speeds as formatted strings; the new Handler queues that work on the
     * looper of the thread running the callback.
     */
    private final ITrafficSpeedListener iTrafficSpeedListener = (upStreamSpeed, downStreamSpeed) -> {
        final Handler handler = new Handler();
        handler.post(() -> {
            final String upSpeedStr = TransferRateUtils.parseSpeed(upStreamSpeed, SHOW_SPEED_IN_BITS);
            final String downSpeedStr = TransferRateUtils.parseSpeed(downStreamSpeed, SHOW_SPEED_IN_BITS);
            LogMessage.e(TAG, "checkConnectivityStatus UpStreamSpeed String: " + upSpeedStr + "\n" + "downStreamSpeed" + downSpeedStr);
        });
    };
    @Nullable
    private String fileName;
    /**
     * Per-instance guard so each helper adds to and subtracts from measuringCount at most once,
     * even if downloadMediaFile or releaseMeasurer runs again.
     */
    private boolean measuring = false;
    private MediaDownloadService mMediaDownloadService;
    private boolean mBound;
    /**
     * Flag to identify that the service is not bounded while executing download
     */
    private boolean notBoundedWhileExecuting = false;
    /**
     * A download requested before binding finished is started here, so callers may call
     * downloadMediaFile right after construction.
     */
    private final ServiceConnection mMediaUploadServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName className, final IBinder service) {
            final MediaDownloadService.MediaDownloadBinder binder = (MediaDownloadService.MediaDownloadBinder) service;
            mMediaDownloadService = binder.getService();
            mBound = true;
            if (notBoundedWhileExecuting) {
                downloadMediaFile();
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName arg0) {
            mMediaDownloadService = null;
            mBound = false;
        }
    };
    /**
     * Every helper registers for the same action, so the file-name extra is what ties a reply to
     * this helper.
     */
    private final BroadcastReceiver mMediaUploadResponseReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent == null) {
                return;
            }
            final String actionName = intent.getAction();
            if (actionName.equals("com.talvotra.broadcast.media_download_service")) {
                Log.e(TAG, "onReceive: " + actionName);
                final String messageKey = intent.getStringExtra("com.talvotra.ID_media_download_service_data_extra");
                // Replies for other helpers' files are ignored, and this receiver stays registered
                // until its own reply arrives.
                if (messageKey != null && messageKey.equals(getFileName())) {
                    releaseMeasurer();
                    final String apiResponse = intent.getStringExtra("com.talvotra.media_download__service_data_extra");
                    Log.d(TAG, "media upload response: " + messageKey + " " + apiResponse);
                    onPostExecute(apiResponse);
                    // Unbinding and unregistering come after the result is reported, so this
                    // helper gets no further replies.
                    ChatManager.applicationContext.unbindService(mMediaUploadServiceConnection);
                    LocalBroadcastManager.getInstance(ChatManager.applicationContext).unregisterReceiver(mMediaUploadResponseReceiver);
                }
            }
        }
    };

    public MediaDownloadHelper(@NonNull final Message message, @NonNull MediaOperationsInterface mediaOperationsInterface) {
        this.message = message;
        this.messageDetail = message.getMsgBody();
        this.mediaDetail = message.getMsgBody().getMedia();
        this.mediaOperationsInterface = mediaOperationsInterface;
        settingsUtil = new SettingsUtil();
        // mMediaDownloadService is always null at this point, so every new helper makes its own
        // bindService call.
        if (mMediaDownloadService == null) {
            final Intent serviceIntent = new Intent(ChatManager.applicationContext, MediaDownloadService.class);
            ChatManager.applicationContext.bindService(serviceIntent, mMediaUploadServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Recursively appends "-1", "-2" and so on until no file with that name and extension exists;
     * with "photo.jpg" and "photo-1.jpg" present, counts 0 and 1 are taken and "photo-2" is
     * returned.
     */
    private String fileNameGenerator(final String fileNameActual, final String fileExtension, final int count) {
        final String fileNameCount = count == 0 ? fileNameActual : fileNameActual + "-" + count;
        if (!checkIfFileIsPresentInDir(fileNameCount, fileExtension)) {
            return fileNameCount;
        } else {
            return fileNameGenerator(fileNameActual, fileExtension, count + 1);
        }
    }

    /**
     * Does nothing while unbound. A pause asks the service to pause and sends the cancel callback
     * with status 5, leaving progress fields as they are; a cancel stops the task and runs
     * onCancelled, which resets and stores progress.
     */
    public void cancelDownload(boolean isPause) {
        if (mBound) {
            if (isPause) {
                mMediaDownloadService.pauseDownloadFiles(fileName);
                mediaOperationsInterface.getMediaCompletionListener().onMediaDownloadCancel(mediaOperationsInterface.getMessage(), messageDetail, 5);
            } else {
                mMediaDownloadService.cancelTask(fileName);
                onCancelled();
            }
        }
    }

    /**
     * Return Folder name
     *
     * @param messageType message type
     * @param dirPath     The base path to file
     * @return folder name, or an empty string for other message types
     */
    private String getFolderName(final String messageType, final String dirPath) {
        // Unknown message types keep this empty, so checkIfFileIsPresentInDir then checks "/"
        // followed by the file name.
        String msgDirName = "";
        // Outgoing media goes under "Sent" folders; incoming media uses the configured media
        // folder name as the prefix.
        final String sender = mediaOperationsInterface.getMessage().getIsSender() ? "Sent" : ChatManager.getMediaFolderName();

        if (messageType.equalsIgnoreCase("image")) {
            // When gallery saving is off, image and video folders get a leading "." in their
            // names; audio and file folders never do.
            msgDirName = settingsUtil.shouldSaveToGallery() ? dirPath + "Image" + File.separator + sender + " Images" : dirPath + "Image" + File.separator + "." + sender + " Images";
        } else if (messageType.equalsIgnoreCase("audio")) {
            msgDirName = dirPath + "Audio" + File.separator + sender + " Audio";
        } else if (messageType.equalsIgnoreCase("video")) {
            msgDirName = settingsUtil.shouldSaveToGallery() ? dirPath + "Video" + File.separator + sender + " Videos" : dirPath + "Video" + File.separator + "." + sender + " Videos";
        } else if (messageType.equalsIgnoreCase("file")) {
            msgDirName = dirPath + "File" + File.separator + sender + " Files";
        }
        return msgDirName;
    }

    /**
     * Checks the path storage/media folder/type folder/name plus extension, for example
     * ".../Image/Sent Images/photo.jpg"; the extension must carry its leading dot.
     */
    public boolean checkIfFileIsPresentInDir(final String fileName, final String extension) {
        final String messageType = messageDetail.getMessageType();
        String parent = FilePathUtils.getExternalStorage() + File.separator + ChatManager.getMediaFolderName() + File.separator;
        parent = getFolderName(messageType, parent);
        parent = parent + "/" + fileName + extension;
        File f = new File(parent);
        return f.exists();
    }

    public void downloadMediaFile() {
        // A missing or empty file URL ends the operation at once with status 5, before any
        // receiver is registered or measurement starts.
        if (mediaDetail == null || mediaDetail.getFileUrl() == null || mediaDetail.getFileUrl().isEmpty()) {
            mediaOperationsInterface.getMediaCompletionListener().onMediaOperationCompleted(mediaOperationsInterface.getMessage(), messageDetail, 5);
            Log.e(TAG, "downloadMediaFile: File Token is empty");
            return;
        }
        // The flag makes onServiceConnected call this method again once binding completes.
        if (!mBound) {
            notBoundedWhileExecuting = true;
            Log.d(TAG, "Service not bounded, retry on bounded");
            return;
        }
        // The receiver is registered before the request reaches the service, so the reply
        // broadcast has a listener waiting.
        LocalBroadcastManager.getInstance(ChatManager.applicationContext).registerReceiver(mMediaUploadResponseReceiver, new IntentFilter("com.talvotra.broadcast.media_download_service"));
        // The file URL is appended as one encoded path segment; the result is only used as the
        // name fallback in getFileName.
        String mediaAPIUrl = Uri.parse(MediaUploadHelper.UPLOAD_ENDPOINT).buildUpon()
                .appendPath(mediaDetail.getFileUrl())
                .build().toString();
        notBoundedWhileExecuting = false;
        // The chosen name is also the key the receiver matches replies on and the argument later
        // passed to pause and cancel.
        final String fileName = getFileName(mediaAPIUrl);
        Log.d(TAG, "media downloading: " + fileName);
        setFileName(fileName);
        mMediaDownloadService.setMediaOperationsInterface(mediaOperationsInterface);
        mMediaDownloadService.downloadMediaFile(message, fileName);
        mTrafficSpeedMeasurer.registerListener(iTrafficSpeedListener);
        // The class lock guards measuringCount, which is static and shared by all helpers.
        synchronized (MediaDownloadHelper.class) {
            if (!measuring) {
                measuring = true;
                measuringCount++;
            }
        }
        // Called on every download, even when the meter is already running.
        mTrafficSpeedMeasurer.startMeasuring();
    }

    /**
     * With two downloads running the count is 2: the first to finish brings it to 1 and the meter
     * keeps running; the second brings it to 0 and stops it.
     */
    private void releaseMeasurer() {
        mTrafficSpeedMeasurer.removeListener(iTrafficSpeedListener);
        synchronized (MediaDownloadHelper.class) {
            if (measuring) {
                measuring = false;
                measuringCount--;
            }
            if (measuringCount == 0) {
                mTrafficSpeedMeasurer.stopMeasuring();
            }
        }
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(@Nullable final String fileName) {
        this.fileName = fileName;
    }

    /**
     * Resets progress and transferred bytes, sets upload status 0 for sent messages or download
     * status 5 otherwise, stores the media detail and reports status 5.
     */
    public void onCancelled() {
        // Release the listener & stop measuring the network speed
        releaseMeasurer();
        if (mediaOperationsInterface.getMessage() != null) {
            messageDetail.getMedia().setProgressStatus(0L);
            messageDetail.getMedia().setDataTransferred(0L);
            if (message != null && message.getIsSender()) {
                messageDetail.getMedia().setMediaUploadStatus(0);
            } else {
                messageDetail.getMedia().setMediaDownloadStatus(5);
            }
            FlyDatabaseManager.MESSAGE_DETAIL.updateMediaDetails(messageDetail.getMedia());
        }
        mediaOperationsInterface
                .getMediaCompletionListener()
                .onMediaOperationCompleted(mediaOperationsInterface.getMessage(), messageDetail, 5);
    }

    /**
     * This method is used to report the message status after
     * the file download succeeds or fails.
     *
     * @param path File path of the message.
     */

    public void onPostExecute(@Nullable String path) {
        Log.e(TAG, "onPostExecute: " + path);
        int msgStatus;
        // A null or empty path is a failure: status 5 is reported, no local path is stored, and
        // the download task is not cleared.
        if (TextUtils.isEmpty(path)) {
            msgStatus = 5;
            mediaOperationsInterface
                    .getMediaCompletionListener()
                    .onMediaOperationCompleted(mediaOperationsInterface.getMessage(), messageDetail, msgStatus);
            return;
        }
        // On success the local path is stored before status 4 is reported, so the listener sees
        // the new path.
        mediaDetail.setLocalPath(path);
        msgStatus = 4;
        mediaOperationsInterface
                .getMediaCompletionListener()
                .onMediaOperationCompleted(mediaOperationsInterface.getMessage(), messageDetail, msgStatus);

        // Asks the media scanner to index the downloaded file.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File file = new File(path);
        intent.setData(Uri.fromFile(file));
        ChatManager.applicationContext.sendBroadcast(intent);

        // Runs only on success, after the listener and scanner have been notified.
        mediaOperationsInterface.clearDownloadTask();
    }

    public String getFileName(@NonNull final String urlMedia) {
        // Prefers the media's own file name, reduced to its last path segment; if that is null or
        // empty, the last segment of the URL is used instead.
        String mediaName = getBaseName(messageDetail.getMedia().getFileName());
        if (mediaName != null && !mediaName.isEmpty()) {
            // Only the last '.' splits name from extension, so "a.tar.gz" gives "a.tar" and ".gz".
            // A base name with no '.' is kept whole with an empty extension.
            final int dotIndex = mediaName.lastIndexOf('.');
            final String fileNameActual = dotIndex < 0 ? mediaName : mediaName.substring(0, dotIndex);
            final String fileExtension = dotIndex < 0 ? "" : mediaName.substring(dotIndex);
            /*
             * File name is kept to at most 50 chars. If exceeded it gets truncated
             */
            final String fileNameCr = fileNameActual.length() >= 50 ? fileNameActual.substring(0, 50) : fileNameActual;
            return fileNameGenerator(fileNameCr, fileExtension, 0) + fileExtension;
        } else {
            // For a URL ending in "/abc123" this gives "abc123", or ".abc123" when gallery saving
            // is off; no clash check is done on this path.
            return (settingsUtil.shouldSaveToGallery() ? "" : ".") + urlMedia.substring(urlMedia.lastIndexOf('/') + 1);
        }
    }

    /**
     * Returns the last path segment of the given name, or an empty string
     * if that segment refers to the current or parent directory.
     */
    @Nullable
    private static String getBaseName(@Nullable final String name) {
        if (name == null) {
            return null;
        }
        // Cuts after whichever of '/' or '\\' comes last; "dir\\sub/pic.png" gives "pic.png".
        final String baseName = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        // Returning "" for "." or ".." makes getFileName fall back to the URL segment.
        return ".".equals(baseName) || "..".equals(baseName) ? "" : baseName;
    }

}
