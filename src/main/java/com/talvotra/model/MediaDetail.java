/*
 * Holds the media details of one message, keyed by mid. These include duration, size, type, remote
 * URL, local path, thumbnail, caption, file name, upload and download status, transfer progress,
 * separate web and Android dimensions, audio type, share targets and a file key. It is a plain
 * field holder whose only logic is the greenDAO link: __setDaoSession stores the MediaDetailDao,
 * and delete, refresh and update go through it. Each of those three throws DaoException while the
 * entity is detached.
 */
package com.talvotra.model;

import com.talvotra.DaoSession;

import com.talvotra.dao.MediaDetailDao;

import org.greenrobot.greendao.DaoException;

public class MediaDetail {

    private String mid;
    /**
     * Boxed Long fields such as duration and file_size can be null, unlike the int status and
     * dimension fields, which default to 0.
     */
    private Long duration;
    private Long file_size;
    private String file_type;
    private String file_url;
    /**
     * Both status codes are plain ints stored as given; this class defines no valid range for
     * them.
     */
    private int mediaDownloadStatus;
    private int mediaUploadStatus;
    private String local_path;
    private String thumb_image;
    /**
     * Web and Android sizes are kept as two separate width and height pairs, and setting one pair
     * leaves the other unchanged.
     */
    private int webWidth;
    private int webHeight;
    private int androidWidth;
    private int androidHeight;
    private String caption;
    private String fileName;
    /**
     * progressStatus and dataTransferred are stored independently; nothing here derives one from
     * the other.
     */
    private Long progressStatus;
    private Long dataTransferred;
    private boolean isMultipleShare;
    private String audioType;
    private String usersJIDForShare;
    private String file_key;

    public MediaDetail() {
        // Empty constructor
    }

    /**
     * Sets only mid. Every Long and String field stays null, the ints stay 0 and isMultipleShare
     * stays false.
     */
    public MediaDetail(String mid) {
        this.mid = mid;
    }

    /**
     * Takes twenty-one arguments in field order. Many share a type, so swapped arguments such as
     * webWidth and webHeight still compile and are stored as passed.
     */
    public MediaDetail(String mid, Long duration, Long file_size, String file_type, String file_url, int mediaDownloadStatus, int mediaUploadStatus, String local_path, String thumb_image, int webWidth, int webHeight, int androidWidth, int androidHeight, String caption, String fileName, Long progressStatus, Long dataTransferred, boolean isMultipleShare, String audioType, String usersJIDForShare, String file_key) {
        this.mid = mid;
        this.duration = duration;
        this.file_size = file_size;
        this.file_type = file_type;
        this.file_url = file_url;
        this.mediaDownloadStatus = mediaDownloadStatus;
        this.mediaUploadStatus = mediaUploadStatus;
        this.local_path = local_path;
        this.thumb_image = thumb_image;
        this.webWidth = webWidth;
        this.webHeight = webHeight;
        this.androidWidth = androidWidth;
        this.androidHeight = androidHeight;
        this.caption = caption;
        this.fileName = fileName;
        this.progressStatus = progressStatus;
        this.dataTransferred = dataTransferred;
        this.isMultipleShare = isMultipleShare;
        this.audioType = audioType;
        this.usersJIDForShare = usersJIDForShare;
        this.file_key = file_key;
    }

    public int getAndroidHeight() {
        return androidHeight;
    }

    public int getAndroidWidth() {
        return androidWidth;
    }

    public String getAudioType() {
        return audioType;
    }

    public String getCaption() {
        return caption;
    }

    public Long getDataTransferred() {
        return dataTransferred;
    }

    public Long getDuration() {
        return duration;
    }

    /**
     * Accessor names use camel case while the fields use underscores; for example, getFileKey
     * reads file_key and getThumbImage reads thumb_image.
     */
    public String getFileKey() {
        return file_key;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Returns the boxed value, so unboxing a null file size into a long throws
     * NullPointerException.
     */
    public Long getFileSize() {
        return file_size;
    }

    public String getFileType() {
        return file_type;
    }

    public String getFileUrl() {
        return file_url;
    }

    public String getLocalPath() {
        return local_path;
    }

    public int getMediaDownloadStatus() {
        return mediaDownloadStatus;
    }

    public int getMediaUploadStatus() {
        return mediaUploadStatus;
    }

    public String getMid() {
        return mid;
    }

    public Long getProgressStatus() {
        return progressStatus;
    }

    public String getThumbImage() {
        return thumb_image;
    }

    public String getUsersJIDForShare() {
        return usersJIDForShare;
    }

    public int getWebHeight() {
        return webHeight;
    }

    public int getWebWidth() {
        return webWidth;
    }

    /**
     * The boolean is read through isMultipleShare and written through setMultipleShare, not a
     * get/set pair named after the field.
     */
    public boolean isMultipleShare() {
        return isMultipleShare;
    }

    public void setAndroidHeight(int androidHeight) {
        this.androidHeight = androidHeight;
    }

    public void setAndroidWidth(int androidWidth) {
        this.androidWidth = androidWidth;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDataTransferred(Long dataTransferred) {
        this.dataTransferred = dataTransferred;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setFileKey(String file_key) {
        this.file_key = file_key;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(Long file_size) {
        this.file_size = file_size;
    }

    public void setFileType(String file_type) {
        this.file_type = file_type;
    }

    public void setFileUrl(String file_url) {
        this.file_url = file_url;
    }

    public void setLocalPath(String local_path) {
        this.local_path = local_path;
    }

    public void setMediaDownloadStatus(int mediaDownloadStatus) {
        this.mediaDownloadStatus = mediaDownloadStatus;
    }

    public void setMediaUploadStatus(int mediaUploadStatus) {
        this.mediaUploadStatus = mediaUploadStatus;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Assigns the field without this., which works because the parameter is named multipleShare
     * and does not shadow isMultipleShare.
     */
    public void setMultipleShare(boolean multipleShare) {
        isMultipleShare = multipleShare;
    }

    public void setProgressStatus(Long progressStatus) {
        this.progressStatus = progressStatus;
    }

    public void setThumbImage(String thumb_image) {
        this.thumb_image = thumb_image;
    }

    public void setUsersJIDForShare(String usersJIDForShare) {
        this.usersJIDForShare = usersJIDForShare;
    }

    public void setWebHeight(int webHeight) {
        this.webHeight = webHeight;
    }

    public void setWebWidth(int webWidth) {
        this.webWidth = webWidth;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Keeps only the DAO; passing null detaches the entity, so the three methods below throw.
        mediaDetailDao = daoSession != null ? daoSession.getMediaDetailDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // A detached instance, such as one built with new, fails here with DaoException before any
        // database call.
        if (mediaDetailDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        mediaDetailDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must been attached to an entity context.
     */
    public void refresh() {
        if (mediaDetailDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Overwrites the fields with the stored row's values, so changes made through the setters
        // and not yet saved are lost.
        mediaDetailDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (mediaDetailDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        mediaDetailDao.update(this);
    }

    /**
     * This field is transient, so Java serialization skips it and a deserialized copy must be
     * attached again before delete, refresh or update.
     */
    private transient MediaDetailDao mediaDetailDao;
}
