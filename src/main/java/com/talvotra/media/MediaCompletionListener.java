package com.talvotra.media;

import com.talvotra.model.Message;
import com.talvotra.model.MessageDetail;

/**
 * Listener to react to a media operation.
 */
public interface MediaCompletionListener {

    /**
     * An event which gets triggered once the media is copied.
     *
     * @param message current message.
     */
    void copyMediaFileCompleted(Message message);

    /**
     * Media download has started.
     *
     * @param message current message.
     */
    void onMediaBeginDownload(Message message);

    /**
     * Media upload has started.
     *
     * @param message current message.
     */
    void onMediaBeginUpload(Message message);

    /**
     * Media compression has finished and get the compressed file path.
     *
     * @param message current message.
     * @param compressedFilePath compressed file path.
     * @param originalFilePath original file path.
     */
    void onMediaCompressed(Message message, String compressedFilePath, String originalFilePath);

    /**
     * The state of this listener is notified.
     *
     * @param operationType type of operation.
     * @param message current message.
     * @param messageDetail current message detail.
     */
    void onMediaOperationCompleted(final Message message, final MessageDetail messageDetail, int operationType);

    /**
     * Notifies when upload progress gets updated.
     *
     * @param message current message
     * @param progress progress value of current transfer
     */
    void onMediaUploadProgressChanged(Message message, int progress);

    /**
     * Notifies when Download Progress Changed.
     *
     * @param message current message
     * @param downloadProgress progress value of current download
     * @param retryCount retry count
     */
    void onMediaDownloadProgressChanged(Message message, int downloadProgress, int retryCount);

    /**
     * Notifies when Download Cancelled.
     *
     * @param message current message
     * @param messageDetail current message details
     * @param eventType Provides the type of cancellation
     */
    void onMediaDownloadCancel(Message message, MessageDetail messageDetail, int eventType);
}
