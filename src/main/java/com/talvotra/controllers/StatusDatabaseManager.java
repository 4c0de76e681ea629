package com.talvotra.controllers;

import com.talvotra.FlyDatabase;
import com.talvotra.dao.StatusDao;
import com.talvotra.model.Status;

import java.util.List;

/**
 * Manages the profile and busy status texts (type "user_status" or "user_busy_status") and
 * performs database operations.
 */
public class StatusDatabaseManager {

    private StatusDao getDao() {
        return FlyDatabase.getDaoSession().getStatusDao();
    }

    /** Deletes all the statuses. */
    public void deleteAll() {
        getDao().deleteAll();
    }

    /** Inserts a status. */
    public void insertStatus(Status status) {
        getDao().insert(status);
    }

    /** Stores a known profile status text again, so it is kept as the latest one. */
    public void updateStatus(String status) {
        Status known = getStatus(status, "user_status");
        if (known != null) {
            getDao().delete(known);
            known.setId(null);
            getDao().insert(known);
        }
    }

    /** Whether the text is stored as a status of the type. */
    public boolean isStatusAvailable(String status, String type) {
        return getStatus(status, type) != null;
    }

    /** The stored status of the type with the text, or null. */
    public Status getStatus(String status, String type) {
        List<Status> statuses = getDao().queryBuilder()
                .where(StatusDao.Properties.Status.eq(status), StatusDao.Properties.Type.eq(type)).list();
        return statuses.isEmpty() ? null : statuses.get(0);
    }

    /** All the stored statuses of the type. */
    public List<Status> getStatusList(String type) {
        return getDao().queryBuilder().where(StatusDao.Properties.Type.eq(type)).list();
    }

    /** The number of stored statuses of the type. */
    public long getStatusCount(String type) {
        return getDao().queryBuilder().where(StatusDao.Properties.Type.eq(type)).count();
    }

    /** Deletes the status with the id. */
    public void deleteUserStatus(Long id) {
        getDao().deleteByKey(id);
    }
}
