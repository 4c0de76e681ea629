package com.talvotra.model;

import com.talvotra.DaoSession;

import com.talvotra.dao.MsgAttributesDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * greenDAO entity holding one key/value attribute for the message with this mid; several rows may
 * share one mid.
 */
public class MessageAttributes {
    /**
     * id
     */
    private Long id;
    /**
     * mid
     */
    private String mid;
    /**
     * msg attributes key
     */
    private String key;
    /**
     * msg attributes value
     */
    private String value;
    /**
     * Never assigned or read in this class.
     */
    private Message message;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;
    /**
     * Used for active entity operations.
     */
    private transient MsgAttributesDao msgAttributesDao;
    private String message__resolvedKey;

    public MessageAttributes(Long id) {
        this.id = id;
    }

    public MessageAttributes(Long id, String mid, String key, String value) {
        this.id = id;
        this.mid = mid;
        this.key = key;
        this.value = value;
    }

    public MessageAttributes() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    public void delete() {
        if (msgAttributesDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        msgAttributesDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    public void refresh() {
        if (msgAttributesDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        msgAttributesDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    public void update() {
        if (msgAttributesDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        msgAttributesDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Called when the entity is attached to a session; a null session makes delete, refresh
        // and update throw DaoException.
        this.daoSession = daoSession;
        msgAttributesDao = daoSession != null ? daoSession.getMsgAttributesDao() : null;
    }

}
