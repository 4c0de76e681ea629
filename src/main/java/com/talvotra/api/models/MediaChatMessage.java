/*
 * Describes the media attachment of a chat message: file name and type, size, duration,
 * dimensions, local path, thumbnail and caption, plus upload, download and progress status values.
 * Plain getters and setters read and write the fields without checks or conversions. As with the
 * other message models, writeToParcel sends one string from PayByBalanceCallback.d().j(this).
 * CREATOR rebuilds the object from that string through PayByBalanceCallback.d().b.
 */
package com.talvotra.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.flycommons.PayByBalanceCallback;
import com.zalderio.flycommons.models.MessageType;

/** it's a parcelable helper class to handle solve the parcelable messages. */
public class MediaChatMessage implements Parcelable {
  public String messageId;
  /**
   * ChatMessage carries its own messageType as well; nothing here keeps the two values in step.
   */
  public MessageType messageType;
  public String mediaFileName;
  public String mediaFileType;
  /**
   * The explicit initialisers give a freshly constructed instance 0 for duration, size and
   * progress, false for isAudioRecorded, and empty strings rather than null for path, thumbnail
   * and caption. mediaFileName and mediaFileType have no initialiser and start null.
   */
  public long mediaDuration = 0;
  public long mediaFileSize = 0;
  public String mediaLocalStoragePath = "";
  public String mediaThumbImage = "";
  public String mediaCaptionText = "";
  public long mediaProgressStatus = 0;
  public boolean isAudioRecorded = false;
  /**
   * The upload and download statuses and the file width and height are ints with no initialiser,
   * so they start at 0. Their setters accept any int, including negatives.
   */
  public int mediaUploadStatus;
  public int mediaDownloadStatus;
  public int mediaFileWidth;
  public int mediaFileHeight;

  public MediaChatMessage() {}

  public String getMessageId() {
    return messageId;
  }

  public MessageType getMessageType() {
    return messageType;
  }

  public String getMediaFileName() {
    return mediaFileName;
  }

  public String getMediaFileType() {
    return mediaFileType;
  }

  public long getMediaDuration() {
    return mediaDuration;
  }

  public long getMediaFileSize() {
    return mediaFileSize;
  }

  public String getMediaLocalStoragePath() {
    return mediaLocalStoragePath;
  }

  public String getMediaThumbImage() {
    return mediaThumbImage;
  }

  public String getMediaCaptionText() {
    return mediaCaptionText;
  }

  public long getMediaProgressStatus() {
    return mediaProgressStatus;
  }

  public boolean isAudioRecorded() {
    return isAudioRecorded;
  }

  public int getMediaUploadStatus() {
    return mediaUploadStatus;
  }

  public int getMediaDownloadStatus() {
    return mediaDownloadStatus;
  }

  public int getMediaFileWidth() {
    return mediaFileWidth;
  }

  public int getMediaFileHeight() {
    return mediaFileHeight;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public void setMessageType(MessageType messageType) {
    this.messageType = messageType;
  }

  public void setMediaFileName(String mediaFileName) {
    this.mediaFileName = mediaFileName;
  }

  public void setMediaFileType(String mediaFileType) {
    this.mediaFileType = mediaFileType;
  }

  public void setMediaDuration(long mediaDuration) {
    this.mediaDuration = mediaDuration;
  }

  public void setMediaFileSize(long mediaFileSize) {
    this.mediaFileSize = mediaFileSize;
  }

  public void setMediaLocalStoragePath(String mediaLocalStoragePath) {
    this.mediaLocalStoragePath = mediaLocalStoragePath;
  }

  public void setMediaThumbImage(String mediaThumbImage) {
    this.mediaThumbImage = mediaThumbImage;
  }

  public void setMediaCaptionText(String mediaCaptionText) {
    this.mediaCaptionText = mediaCaptionText;
  }

  public void setMediaProgressStatus(long mediaProgressStatus) {
    this.mediaProgressStatus = mediaProgressStatus;
  }

  public void setAudioRecorded(boolean audioRecorded) {
    isAudioRecorded = audioRecorded;
  }

  public void setMediaUploadStatus(int mediaUploadStatus) {
    this.mediaUploadStatus = mediaUploadStatus;
  }

  public void setMediaDownloadStatus(int mediaDownloadStatus) {
    this.mediaDownloadStatus = mediaDownloadStatus;
  }

  public void setMediaFileWidth(int mediaFileWidth) {
    this.mediaFileWidth = mediaFileWidth;
  }

  public void setMediaFileHeight(int mediaFileHeight) {
    this.mediaFileHeight = mediaFileHeight;
  }

  @Override
  public int describeContents() {
    // Returns 0 because nothing but a string goes into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The flags argument i is unused; the whole object travels as this one string, which the
    // CREATOR below must read back in the same way.
    parcel.writeString(PayByBalanceCallback.d().j(this));
  }

  public static final Creator<MediaChatMessage> CREATOR =
      new Parcelable.Creator<MediaChatMessage>() {
        @Override
        public MediaChatMessage createFromParcel(Parcel parcel) {
          return PayByBalanceCallback.d().b(MediaChatMessage.class, parcel.readString());
        }

        @Override
        public MediaChatMessage[] newArray(int i) {
          // Lets the platform allocate a MediaChatMessage array of the requested size, with every
          // slot null.
          return new MediaChatMessage[i];
        }
      };
}
