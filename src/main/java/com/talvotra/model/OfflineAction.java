package com.talvotra.model;

import com.talvotra.DaoSession;

import com.talvotra.dao.OfflineActionDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * greenDAO entity for an action queued while offline; actionParams holds the action's arguments as
 * JSON text.
 */
public class OfflineAction {

    private Long id;
    private String actionType;
    private String actionParams;

    /**
     * Used for active entity operations.
     */
    private transient OfflineActionDao offlineActionDao;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    public OfflineAction(Long id) {
        this.id = id;
    }

    public OfflineAction(Long id, String actionType, String actionParams) {
        this.id = id;
        this.actionType = actionType;
        this.actionParams = actionParams;
    }

    public OfflineAction() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionParams() {
        return actionParams;
    }

    public void setActionParams(String actionParams) {
        this.actionParams = actionParams;
    }

    /**
     * Parses actionParams on every call; throws JSONException when the text is null, is not a JSON
     * object or lacks the key, and ClassCastException when the value is not of clazz.
     */
    public <T> T getJSONObjectData(String key, Class<T> clazz) throws JSONException {
        return clazz.cast(new JSONObject(actionParams).get(key));
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    public void delete() {
        if (offlineActionDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        offlineActionDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    public void refresh() {
        if (offlineActionDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        offlineActionDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    public void update() {
        if (offlineActionDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        offlineActionDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, so later delete, refresh and update calls throw
        // DaoException.
        offlineActionDao = daoSession != null ? daoSession.getOfflineActionDao() : null;
    }

}
