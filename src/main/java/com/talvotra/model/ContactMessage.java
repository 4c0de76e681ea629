/*
 * Holds a contact entry keyed by mid, with a name and two string lists for phone numbers and
 * active status. After greenDAO attaches it through __setDaoSession, delete, refresh and update
 * each go through ContactMessageDao. Each of them throws DaoException while the entity is
 * detached.
 */
package com.talvotra.model;

import com.talvotra.DaoSession;

import com.talvotra.dao.ContactMessageDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class ContactMessage {

    private String mid;
    private String name;
    private List<String> phone_number;
    private List<String> active_status;

    public ContactMessage() {
      // Empty constructor
  }

    public ContactMessage(String mid) {
      this.mid = mid;
  }

    /**
     * The lists are stored by reference, not copied, so later changes the caller makes to them
     * show up in this object.
     */
    public ContactMessage(String mid, String name, List<String> phone_number, List<String> active_status) {
      this.mid = mid;
      this.name = name;
      this.phone_number = phone_number;
      this.active_status = active_status;
  }

    /**
     * Returns the stored list itself, so edits made through it change this entity's state.
     */
    public List<String> getActiveStatus() {
      return active_status;
  }

    public String getMid () {
      return mid;
  }

    public String getName () {
      return name;
  }

    public List<String> getPhoneNumber() {
      return phone_number;
  }

    public void setActiveStatus(List<String> active_status) {
      this.active_status = active_status;
  }

    public void setMid (String mid) {
      this.mid = mid;
  }

    public void setName (String name) {
      this.name = name;
  }

    public void setPhoneNumber(List<String> phone_number) {
      this.phone_number = phone_number;
  }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
      // Only the DAO is kept, not the session; passing null clears it and detaches the entity.
      contactMessageDao = daoSession != null ? daoSession.getContactMessageDao() : null;
  }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
      if(contactMessageDao == null) {
        throw new DaoException("Entity is detached from DAO context");
    } else {
        contactMessageDao.delete(this);
    }
}

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must been attached to an entity context.
     */
    public void refresh() {
      if(contactMessageDao == null) {
        throw new DaoException("Entity is detached from DAO context");
    } else {
        contactMessageDao.refresh(this);
    }
}

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
      if(contactMessageDao == null) {
        throw new DaoException("Entity is detached from DAO context");
    } else {
        contactMessageDao.update(this);
    }
}

    /**
     * This is the entity's only link to the database, and delete, refresh and update each check it
     * for null first.
     */
    private transient ContactMessageDao contactMessageDao;
}
