package com.talvotra.model;

import com.talvotra.DaoSession;

import com.talvotra.dao.RecentDao;

import org.greenrobot.greendao.DaoException;

/**
 * The type Recent.
 */
public class Recent {

    /**
     * Database row key. It stays null until the row is first stored, so the single-argument and
     * full constructors both accept null.
     */
    private Long id;
    /**
     * Foreign key used by getRoster. Changing it directly makes the next getRoster reload, because
     * the key no longer matches rosterResolvedKey.
     */
    private String jid;
    /**
     * Foreign key used by getMessage. Changing it directly makes the next getMessage reload from
     * the message table.
     */
    private String mid;
    private String msgTime;
    private int unReadCount;
    private boolean isPinned;
    private String pinnedTime;
    private boolean isUnread;
    private boolean isArchive;
    private boolean isAdminBlocked;
    private String broadcastTime;

    /** Used to resolve relations */
    private DaoSession daoSession;

    /** Used for active entity operations. */
    private RecentDao myDao;

    /**
     * Cached Roster for jid. It is valid only while rosterResolvedKey equals jid.
     */
    private Roster roster;

    /**
     * The jid that roster was last loaded or set for. Null means nothing is cached, so the next
     * getRoster goes to the database.
     */
    private String rosterResolvedKey;

    /**
     * Cached Message for mid. It is valid only while messageResolvedKey equals mid.
     */
    private Message message;

    /**
     * The mid that message was last loaded or set for. Null forces a load on the next getMessage.
     */
    private String messageResolvedKey;

    @SuppressWarnings("unused")
    public Recent() {
    }

    public Recent(Long id) {
        this.id = id;
    }

    /**
     * unReadCount is unboxed into the int field, so passing a null count throws
     * NullPointerException here.
     */
    public Recent(
            Long id, String jid, String mid, String msgTime, Integer unReadCount, boolean isPinned, String pinnedTime,
            boolean isUnread, boolean isArchive, boolean isAdminBlocked, String broadcastTime) {
        this.id = id;
        this.jid = jid;
        this.mid = mid;
        this.msgTime = msgTime;
        this.unReadCount = unReadCount;
        this.isPinned = isPinned;
        this.pinnedTime = pinnedTime;
        this.isUnread = isUnread;
        this.isArchive = isArchive;
        this.isAdminBlocked = isAdminBlocked;
        this.broadcastTime = broadcastTime;
    }

    /**
     * Gets the id.
     *
     * @return @nullable the id
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the id.
     *
     * @param id the id to set.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Gets the jid.
     *
     * @return the jid
     */

    public String getJid() {
        return jid;
    }

    /**
     * Sets the jid.
     *
     * @param jid the jid to set
     */
    public void setJid(String jid) {
        this.jid = jid;
    }

    /**
     * Gets the mid.
     *
     * @return the mid
     */

    public String getMid() {
        return mid;
    }

    /**
     * Sets the mid.
     *
     * @param mid the mid to set
     */
    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Gets the msgTime.
     *
     * @return the msgTime
     */

    public String getMsgTime() {
        return msgTime;
    }

    /**
     * Sets the msgTime.
     *
     * @param msgTime the msgTime to set
     */
    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * Gets the unReadCount.
     *
     * @return the unReadCount
     */

    public int getUnReadCount() {
        return unReadCount;
    }

    /**
     * Sets the unReadCount.
     *
     * @param unReadCount the unReadCount to set
     */
    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * Checks whether this recent chat is marked unread.
     *
     * @return true/false
     */
    public boolean isUnread() {
        return isUnread;
    }

    /**
     * Sets the read status.
     *
     * @param unread the unread status to set
     */
    public void setUnread(boolean unread) {
        isUnread = unread;
    }

    /**
     * Gets the isArchive.
     *
     * @return the isArchive
     */

    public boolean isArchive() {
        return isArchive;
    }

    /**
     * Sets the isArchive.
     *
     * @param isArchive the isArchive to set
     */
    public void setArchive(boolean isArchive) {
        this.isArchive = isArchive;
    }

    /**
     * Gets the isAdminBlocked.
     *
     * @return the isAdminBlocked
     */

    public boolean isAdminBlocked() {
        return isAdminBlocked;
    }

    /**
     * Sets the isAdminBlocked.
     *
     * @param isAdminBlocked the isAdminBlocked to set
     */
    public void setAdminBlocked(boolean isAdminBlocked) {
        this.isAdminBlocked = isAdminBlocked;
    }

    /**
     * Gets the broadcastTime.
     *
     * @return the broadcastTime
     */
    public String getBroadcastTime() {
        return broadcastTime;
    }

    /**
     * Sets the broadcastTime.
     *
     * @param broadcastTime the broadcastTime to set
     */
    public void setBroadcastTime(String broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    /**
     * Gets the isPinned.
     *
     * @return the isPinned
     */

    public boolean getIsPinned() {
        return this.isPinned;
    }

    /**
     * Sets the isPinned.
     *
     * @param isPinned the isPinned to set
     */
    public void setIsPinned(boolean isPinned) {
        this.isPinned = isPinned;
    }

    /**
     * Gets the pinnedTime.
     *
     * @return the pinnedTime
     */

    public String getPinnedTime() {
        return pinnedTime;
    }

    /**
     * Sets the pinnedTime.
     *
     * @param pinnedTime the pinnedTime to set
     */
    public void setPinnedTime(String pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Roster getRoster() {
        String __key = this.jid;
        // A null resolved key, or one that differs from the current jid, means the cache is stale.
        // Once jid is null, every call takes this path.
        if (rosterResolvedKey == null || !rosterResolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Without a session the relation cannot be loaded. A Recent that was never
                // attached throws here whenever the cache is stale.
                throw new DaoException(ENTITY_DETACHED_FROM_DAO);
            }
            // The load happens outside the lock so that database work does not hold the monitor.
            // Two threads may both load, and the last one to write wins.
            final Roster rosterNew = daoSession.getRosterDao().load(__key);
            // Object and key are written together so that another synchronized reader never sees a
            // new roster with an old key.
            synchronized (this) {
                roster = rosterNew;
                rosterResolvedKey = __key;
            }
        }
        return roster;
    }

    /**
     * Sets roster.
     *
     * @param roster the roster
     */
    public void setRoster(Roster roster) {
        // The lock keeps roster, jid and the resolved key consistent for any other synchronized
        // access.
        synchronized (this) {
            this.roster = roster;
            // The foreign key follows the object, so a later getRoster finds the cache valid
            // without a database call. Setting null clears jid as well.
            jid = roster == null ? null : roster.getJid();
            // With a null roster this key is null, so the next getRoster tries to load again,
            // which needs a session.
            rosterResolvedKey = jid;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Message getMessage() {
        String __key = this.mid;
        // Same staleness rule as getRoster: a null or different key forces a load through
        // messageDao.
        if (messageResolvedKey == null || !messageResolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException(ENTITY_DETACHED_FROM_DAO);
            }
            // Loaded outside the lock, as in getRoster. Concurrent callers may each load once.
            final Message messageNew = daoSession.getMessageDao().load(__key);
            synchronized (this) {
                message = messageNew;
                messageResolvedKey = __key;
            }
        }
        return message;
    }

    /**
     * Sets message.
     *
     * @param message the message
     */
    public void setMessage(Message message) {
        synchronized (this) {
            this.message = message;
            // Keeps mid in step with the assigned message. A null message clears mid.
            mid = message == null ? null : message.getMid();
            messageResolvedKey = mid;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Only an entity attached through setDaoSession has a DAO. Otherwise delete, refresh and
        // update all throw DaoException.
        if (myDao == null) {
            throw new DaoException(ENTITY_DETACHED_FROM_DAO);
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException(ENTITY_DETACHED_FROM_DAO);
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException(ENTITY_DETACHED_FROM_DAO);
        }
        myDao.update(this);
    }

    /**
     * Attaches the entity to the given dao session.
     * With a null session the entity is detached, and refresh, update and delete throw DaoException
     * with "Entity is detached from DAO context".
     *
     * @param daoSession the dao session
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The session and the DAO are set together, so a null session detaches both relation
        // loading and refresh, update and delete.
        myDao = (daoSession != null) ? daoSession.getRecentDao() : null;
    }

    private static final String ENTITY_DETACHED_FROM_DAO = "Entity is detached from DAO context";
}
