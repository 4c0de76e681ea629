package com.talvotra.model;

import com.talvotra.DaoSession;

import com.talvotra.dao.GroupUserDao;

import org.greenrobot.greendao.DaoException;

/**
 * <p>
 * class used to access group user mapping information.
 */
public class GroupUser {

    private Long id;
    /**
    * Not-null value.
     */
    private String jid;
    private String userJid;
    private String itemId;
    private boolean isAdmin;

    public GroupUser() {
        // Empty Constructor
    }

    public GroupUser(Long id) {
        this.id = id;
    }

    public GroupUser(Long id, String jid, String userJid, String itemId, boolean isAdmin) {
        this.id = id;
        this.jid = jid;
        this.userJid = userJid;
        this.itemId = itemId;
        this.isAdmin = isAdmin;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsAdmin() {
        return isAdmin;
    }

    public String getItemId() {
        return itemId;
    }

    public String getJid() {
        return jid;
    }

    /**
     * To-one relationship, loaded by userJid whenever the key has changed.
     *
     * @return user
     */
    public Roster getUser() {
        String __key = userJid;
        // The check uses reference inequality, so an equal string held in a different object
        // causes a reload. A null cached key always reloads.
        if (user__resolvedKey == null || user__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the assignment of the result and its key is
            // synchronized.
            Roster userNew = daoSession.getRosterDao().load(__key);
            synchronized (this) {
                user = userNew;
                user__resolvedKey = __key;
            }
        }
        // May return null if no Roster matches the key.
        return user;
    }

    public String getUserJid() {
        return userJid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    /**
     * Sets the to-one user and takes its jid as key.
     *
     * @param user the user, must not be null
     */
    public void setUser(Roster user) {
        // Null is rejected because the code treats jid as not-null.
        if (user == null) {
            throw new DaoException("To-one property 'jid' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.user = user;
            // Copies the roster's jid into userJid, the key getUser uses, so a later getUser
            // returns this roster.
            userJid = user.getJid();
            user__resolvedKey = userJid;
        }
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Both the session (used by getUser) and the DAO (used by delete, refresh and update) are
        // set or cleared together.
        this.daoSession = daoSession;
        groupUserDao = daoSession != null ? daoSession.getGroupUserDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (groupUserDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        groupUserDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must been attached to an entity context.
     */
    public void refresh() {
        if (groupUserDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        groupUserDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (groupUserDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        groupUserDao.update(this);
    }

    private transient DaoSession daoSession;
    private transient GroupUserDao groupUserDao;
    /**
     * Cached to-one value; valid only while user__resolvedKey matches the current key.
     */
    private Roster user;
    private String user__resolvedKey;
}
