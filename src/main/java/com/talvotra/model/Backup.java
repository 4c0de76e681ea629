/*
 * Holds one backup record's id, type, time, size and downloaded size, all as strings. Once
 * greenDAO attaches it via __setDaoSession, it can write itself back to the database. update()
 * goes through the BackupDao taken from that session and throws DaoException while the entity is
 * detached.
 */
package com.talvotra.model;

import com.talvotra.DaoSession;

import com.talvotra.dao.BackupDao;

import org.greenrobot.greendao.DaoException;

public class Backup {

    private String id;
    private String backupType;
    private String backupTime;
    private String backupSize;
    private String backupDownloadedSize;

    public Backup() {
      // Empty constructor
    }

    public Backup(String id) {
      this.id = id;
    }

    /**
     * The sizes and time are stored as the given strings; nothing here parses or checks them.
     */
    public Backup(String id, String backupType, String backupTime, String backupSize, String backupDownloadedSize) {
      this.id = id;
      this.backupType = backupType;
      this.backupTime = backupTime;
      this.backupSize = backupSize;
      this.backupDownloadedSize = backupDownloadedSize;
    }

    public String getBackupDownloadedSize () {
      return backupDownloadedSize;
    }

    public String getBackupSize () {
      return backupSize;
    }

    public String getBackupTime () {
      return backupTime;
    }

    public String getBackupType () {
      return backupType;
    }

    public String getId () {
      return id;
    }

    public void setBackupDownloadedSize (String backupDownloadedSize) {
      this.backupDownloadedSize = backupDownloadedSize;
    }

    public void setBackupSize (String backupSize) {
      this.backupSize = backupSize;
    }

    public void setBackupTime (String backupTime) {
      this.backupTime = backupTime;
    }

    public void setBackupType (String backupType) {
      this.backupType = backupType;
    }

    public void setId (String id) {
      this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
      // Passing null detaches the entity: myDao becomes null and a later update() throws.
      this.daoSession = daoSession;
      myDao = daoSession != null ? daoSession.getBackupDao() : null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
      // An instance built with new and never attached through a session fails here with
      // DaoException instead of a NullPointerException.
      if(myDao == null) {
        throw new DaoException("Entity is detached from DAO context");
      } else {
        myDao.update(this);
      }
    }

    /**
     * Transient fields are skipped by Java serialization, so a deserialized copy arrives detached.
     */
    private transient DaoSession daoSession;
    private transient BackupDao myDao;
}
