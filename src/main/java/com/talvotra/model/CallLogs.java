/*
 * Holds one call record: call id, caller and callee, call type and device, start, end and call
 * time, state and a sync flag. It also carries contact display fields such as mobile number,
 * nickname, profile image and privacy. Once greenDAO calls __setDaoSession, refresh() reloads the
 * fields from the database through CallLogsDao. Before that, or after a null session, refresh
 * throws DaoException.
 */
package com.talvotra.model;

import com.talvotra.DaoSession;

import com.talvotra.dao.CallLogsDao;

import org.greenrobot.greendao.DaoException;

public class CallLogs {

    private Long id;
    private String callId;
    private String fromUser;
    private String toUser;
    private String callType;
    private String callerDevice;
    /**
     * These are boxed Longs, so a missing start, end or call time stays null and not 0; unboxing a
     * null value throws NullPointerException.
     */
    private Long startTime;
    private Long endTime;
    /**
     * This is a primitive int, so an unset state reads as 0.
     */
    private int callState;
    private Long callTime;
    private boolean callDisable;
    private boolean isSynced;
    private String mobileNumber;
    private String searchKey;
    private String profileImage;
    private String nickName;
    private int profilePrivacy;

    
    public CallLogs() {
        //Empty Constructor
    }

    /**
     * Sets only the eleven call fields. callDisable stays false, profilePrivacy stays 0, and
     * mobileNumber, searchKey, profileImage and nickName stay null until set.
     */
    public CallLogs(Long id, String callId, String fromUser, String toUser, String callType, String callerDevice, Long startTime, Long endTime, int callState, Long callTime, boolean isSynced) {
      this.id = id;
      this.callId = callId;
      this.fromUser = fromUser;
      this.toUser = toUser;
      this.callType = callType;
      this.callerDevice = callerDevice;
      this.startTime = startTime;
      this.endTime = endTime;
      this.callState = callState;
      this.callTime = callTime;
      this.isSynced = isSynced;
    }

    public boolean getCallDisable () {
        return callDisable;
    }
    public String getCallId () {
        return callId;
    }
    public int getCallState () {
        return callState;
    }
    public Long getCallTime () {
        return callTime;
    }
    public String getCallType () {
        return callType;
    }
    public String getCallerDevice () {
        return callerDevice;
    }
    public Long getEndTime () {
        return endTime;
    }
    public String getFromUser () {
        return fromUser;
    }
    public Long getId () {
        return id;
    }
    /**
     * The getter is named getIsSynced but the matching setter is setSynced, not setIsSynced.
     */
    public boolean getIsSynced () {
        return isSynced;
    }

    public String getMobileNumber () {
        return mobileNumber;
    }

    public String getNickName () {
        return nickName;
    }

    public String getProfileImage () {
        return profileImage;
    }

    public int getProfilePrivacy () {
        return profilePrivacy;
    }

    public String getSearchKey () {
        return searchKey;
    }

    public Long getStartTime () {
        return startTime;
    }

    public String getToUser () {
        return toUser;
    }

    public void setCallDisable (boolean callDisable) {
        this.callDisable = callDisable;
    }
    public void setCallId (String callId) {
        this.callId = callId;
    }
    public void setCallState (int callState) {
        this.callState = callState;
    }
    public void setCallTime (Long callTime) {
        this.callTime = callTime;
    }
    public void setCallType (String callType) {
        this.callType = callType;
    }
    public void setCallerDevice (String callerDevice) {
        this.callerDevice = callerDevice;
    }
    public void setEndTime (Long endTime) {
        this.endTime = endTime;
    }
    public void setFromUser (String fromUser) {
        this.fromUser = fromUser;
    }
    public void setId (Long id) {
        this.id = id;
    }

    public void setMobileNumber (String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
    public void setNickName (String nickName) {
        this.nickName = nickName;
    }
    public void setProfileImage (String profileImage) {
        this.profileImage = profileImage;
    }
    public void setProfilePrivacy (int profilePrivacy) {
        this.profilePrivacy = profilePrivacy;
    }
    public void setSearchKey (String searchKey) {
        this.searchKey = searchKey;
    }
    public void setStartTime (Long startTime) {
        this.startTime = startTime;
    }
    public void setSynced (boolean isSynced) {
        this.isSynced = isSynced;
    }
    public void setToUser (String toUser) {
        this.toUser = toUser;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity by clearing myDao, after which refresh throws.
        myDao = daoSession != null ? daoSession.getCallLogsDao() : null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must been attached to an entity context.
     */
    public void refresh() {
      // A detached instance, such as one built with new, cannot be refreshed; this check turns
      // that into a DaoException instead of a NullPointerException.
      if(myDao == null) {
        throw new DaoException("Entity is detached from DAO context");
      } else {
        myDao.refresh(this);
      }
    }

    /**
     * These references are transient, so Java serialization skips them and a deserialized copy is
     * detached.
     */
    private transient DaoSession daoSession;
    private transient CallLogsDao myDao;
}
