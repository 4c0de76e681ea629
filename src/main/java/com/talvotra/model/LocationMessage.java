package com.talvotra.model;

import com.talvotra.DaoSession;

import com.talvotra.dao.LocationMessageDao;

import org.greenrobot.greendao.DaoException;

/**
 * Location message keyed by mid; latitude and longitude are primitives, so an unset location reads
 * as 0.0, 0.0.
 */
public class LocationMessage {

    private String mid;
    private double latitude;
    private double longitude;

    public LocationMessage() {
      // Empty constructor
  }

    /**
     * Latitude and longitude stay 0.0 here, which is the same as a real point at 0,0.
     */
    public LocationMessage(String mid) {
      this.mid = mid;
  }

    public LocationMessage(String mid, double latitude, double longitude) {
      this.mid = mid;
      this.latitude = latitude;
      this.longitude = longitude;
  }

    public double getLatitude () {
      return latitude;
  }

    public double getLongitude () {
      return longitude;
  }

    public String getMid () {
      return mid;
  }

    public void setLatitude (double latitude) {
      this.latitude = latitude;
  }

    public void setLongitude (double longitude) {
      this.longitude = longitude;
  }

    public void setMid (String mid) {
      this.mid = mid;
  }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
      locationMessageDao = daoSession != null ? daoSession.getLocationMessageDao() : null;
  }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
      // Without an attached DAO this throws and no row is deleted.
      if(locationMessageDao == null) {
        throw new DaoException("Entity is detached from DAO context");
    } else {
        locationMessageDao.delete(this);
    }
}

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must been attached to an entity context.
     */
    public void refresh() {
      if(locationMessageDao == null) {
        throw new DaoException("Entity is detached from DAO context");
    } else {
        locationMessageDao.refresh(this);
    }
}

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
      if(locationMessageDao == null) {
        throw new DaoException("Entity is detached from DAO context");
    } else {
        locationMessageDao.update(this);
    }
}

    /**
     * Transient, so the DAO link is not serialized; set it again after deserialization.
     */
    private transient LocationMessageDao locationMessageDao;
}
