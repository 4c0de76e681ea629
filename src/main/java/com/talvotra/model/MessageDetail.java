package com.talvotra.model;

import com.talvotra.DaoSession;

import com.talvotra.dao.MessageDetailDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * greenDAO entity whose primary key mid equals the owning Message's mid; media, location and
 * contact are loaded by that same key.
 */
public class MessageDetail {

    /**
     * PK Id, also serves as the foreign key for {@link Message}
     */
    private String mid;

    /**
     * Message text
     */
    private String message;

    /**
     * Message reply to
     */
    private String replyTo;

    /**
     * Message type
     */
    private String message_type;

    /**
     * Media info associated incase of incoming media message
     */
    private MediaDetail media;

    /**
     * Location info associated incase of incoming location message
     */
    private LocationMessage location;

    /**
     * Contact info associated incase of incoming contact message
     */
    private ContactMessage contact;

    private String nickName;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient MessageDetailDao myDao;

    private String media__resolvedKey;

    private String location__resolvedKey;

    private String contact__resolvedKey;

    public MessageDetail(final String mid) {
        this.mid = mid;
    }

    public MessageDetail(String mid, String message, String message_type, String replyTo) {
        this.mid = mid;
        this.message = message;
        this.message_type = message_type;
        this.replyTo = replyTo;
    }

    public MessageDetail() {
    }

    /**
     * Returns the cached field without loading it from the database, unlike getContact; the value
     * is null until it is set or loaded.
     */
    public ContactMessage getContactFromJson() {
        return this.contact;
    }

    public LocationMessage getLocationFromJson() {
        return this.location;
    }

    public MediaDetail getMediaFromJson() {
        return this.media;
    }


    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageType() {
        return this.message_type;
    }

    public void setMessageType(String message_type) {
        this.message_type = message_type;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getReplyTo() {
        return this.replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    /**
     * To get media info of the message.
     *
     * @return the media info.
     */
    public MediaDetail getMedia() {
        // The same mid is used as the primary key for MediaDetail, so each message has at most one
        // media row.
        String mid = this.mid;
        if (media__resolvedKey == null
            || !media__resolvedKey.equals(mid)) {
            if (this.daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // load returns null when the message has no media row; that null is cached until mid
            // changes.
            MediaDetail mediaNew = this.daoSession.getMediaDetailDao().load(mid);
            synchronized (this) {
                media = mediaNew;
                media__resolvedKey = mid;
            }
        }
        return media;
    }

    /**
     * To set the media info of the message.
     *
     * @param media the value to set
     */
    public void setMedia(MediaDetail media) {
        // Unlike Message.setMsgBody, this leaves mid unchanged and keys the cache to the current
        // mid, whatever the media's own key is.
        synchronized (this) {
            this.media = media;
            media__resolvedKey = mid;
        }
    }

    /**
     * To get location messages
     *
     * @return the location info
     */
    public LocationMessage getLocation() {
        String mid = this.mid;
        if (location__resolvedKey == null
            || !location__resolvedKey.equals(mid)) {
            if (this.daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Lazy load by the same key as the media, returning null when the message is not a
            // location message.
            LocationMessage locationNew = this.daoSession.getLocationMessageDao().load(mid);
            synchronized (this) {
                location = locationNew;
                location__resolvedKey = mid;
            }
        }
        return location;
    }

    /**
     * To set the location message
     *
     * @param location the value to set
     */
    public void setLocation(LocationMessage location) {
        synchronized (this) {
            this.location = location;
            location__resolvedKey = mid;
        }
    }

    /**
     * To get contact message
     *
     * @return contact info.
     */
    public ContactMessage getContact() {
        String mid = this.mid;
        if (contact__resolvedKey == null
            || !contact__resolvedKey.equals(mid)) {
            if (this.daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Lazy load by the same key as the media, returning null when the message is not a
            // contact message.
            ContactMessage contactNew = this.daoSession.getContactMessageDao().load(mid);
            synchronized (this) {
                contact = contactNew;
                contact__resolvedKey = mid;
            }
        }
        return contact;
    }

    /**
     * To set the contact info.
     *
     * @param contact instance of {@link ContactMessage}
     */
    public void setContact(ContactMessage contact) {
        synchronized (this) {
            this.contact = contact;
            contact__resolvedKey = mid;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMessageDetailDao() : null;
    }

}
