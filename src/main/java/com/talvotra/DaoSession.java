/*
 * Builds the per-session set of greenDAO data access objects for eighteen entity tables over one
 * Database. The constructor takes each table's template DaoConfig from the supplied map and clones
 * it. It gives each clone an identity scope of the requested type, builds the DAO on that clone
 * with this session as its owner, and registers the DAO under its entity class. The getters hand
 * out those DAO instances. clear() empties the identity scopes the DAOs share with their configs,
 * so entity instances cached during the session are dropped while table rows are untouched.
 */
package com.talvotra;

import com.talvotra.dao.BackupDao;
import com.talvotra.dao.CallLogsDao;
import com.talvotra.dao.ContactMessageDao;
import com.talvotra.dao.GroupUserDao;
import com.talvotra.dao.LocationMessageDao;
import com.talvotra.dao.MediaDetailDao;
import com.talvotra.dao.MessageDao;
import com.talvotra.dao.MessageDetailDao;
import com.talvotra.dao.MsgAttributesDao;
import com.talvotra.dao.MsgStatusDao;
import com.talvotra.dao.OfflineActionDao;
import com.talvotra.dao.OfflineReceiptDao;
import com.talvotra.dao.RecentDao;
import com.talvotra.dao.RosterDao;
import com.talvotra.dao.StatusDao;
import com.talvotra.dao.TempMessageDao;
import com.talvotra.dao.VcardDao;
import com.talvotra.dao.WebLoginDao;
import com.talvotra.model.Backup;
import com.talvotra.model.CallLogs;
import com.talvotra.model.ContactMessage;
import com.talvotra.model.GroupUser;
import com.talvotra.model.LocationMessage;
import com.talvotra.model.MediaDetail;
import com.talvotra.model.Message;
import com.talvotra.model.MessageAttributes;
import com.talvotra.model.MessageDetail;
import com.talvotra.model.MsgStatus;
import com.talvotra.model.OfflineAction;
import com.talvotra.model.OfflineReceipt;
import com.talvotra.model.Recent;
import com.talvotra.model.Roster;
import com.talvotra.model.Status;
import com.talvotra.model.TempMessage;
import com.talvotra.model.Vcard;
import com.talvotra.model.WebLogin;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * It is a generated class which will have the references to the Dao classes.
 */
@SuppressWarnings({"unused", "JavaDoc"})
public class DaoSession extends AbstractDaoSession {

    // One cloned config per DAO. Each holds the table metadata and the identity scope that the
    // matching DAO caches entities in, and clear() reaches those caches through these fields.
    private final DaoConfig backupDaoConfig;
    private final DaoConfig vcardDaoConfig;
    private final DaoConfig rosterDaoConfig;
    private final DaoConfig groupUserDaoConfig;
    private final DaoConfig statusDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig messageDetailDaoConfig;
    private final DaoConfig locationMessageDaoConfig;
    private final DaoConfig contactMessageDaoConfig;
    private final DaoConfig mediaDetailDaoConfig;
    private final DaoConfig msgStatusDaoConfig;
    private final DaoConfig msgAttributesDaoConfig;
    private final DaoConfig recentDaoConfig;
    private final DaoConfig tempMessageDaoConfig;
    private final DaoConfig offlineReceiptDaoConfig;
    // Plays the same role as the DAO fields below. It is declared between the config fields but is
    // assigned, registered and returned like the rest.
    private final OfflineReceiptDao offlineReceiptDao;
    private final DaoConfig webLoginDaoConfig;
    private final DaoConfig callLogsDaoConfig;
    private final DaoConfig offlineActionDaoConfig;
    // Each DAO is created once in the constructor and returned as the same object by every getter
    // call. The fields are final, so a session never swaps a DAO.
    private final VcardDao vcardDao;
    private final RosterDao rosterDao;
    private final GroupUserDao groupUserDao;
    private final StatusDao statusDao;
    private final MessageDao messageDao;
    private final MessageDetailDao messageDetailDao;
    private final LocationMessageDao locationMessageDao;
    private final ContactMessageDao contactMessageDao;
    private final MediaDetailDao mediaDetailDao;
    private final MsgStatusDao msgStatusDao;
    private final MsgAttributesDao msgAttributesDao;
    private final RecentDao recentDao;
    private final TempMessageDao tempMessageDao;
    private final WebLoginDao webLoginDao;
    private final CallLogsDao callLogsDao;
    private final OfflineActionDao offlineActionDao;
    private final BackupDao backupDao;

    // daoConfigMap must hold an entry for each of the eighteen DAO classes used below. A missing
    // entry makes get return null, and the clone call then throws NullPointerException before the
    // session is usable. type decides what kind of identity scope each cloned config receives.
    public DaoSession(Database db, IdentityScopeType type, Map<Class<?
            extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps db, and every DAO created below runs its statements against it
        // through this session.
        super(db);

        // Cloning keeps the map's configs as templates, so the scope initialised next belongs to
        // this session alone. Another session built from the same map gets its own caches. The
        // same clone-then-initIdentityScope pair repeats for every table.
        backupDaoConfig = daoConfigMap.get(BackupDao.class).clone();
        backupDaoConfig.initIdentityScope(type);

        vcardDaoConfig = daoConfigMap.get(VcardDao.class).clone();
        vcardDaoConfig.initIdentityScope(type);

        rosterDaoConfig = daoConfigMap.get(RosterDao.class).clone();
        rosterDaoConfig.initIdentityScope(type);

        groupUserDaoConfig = daoConfigMap.get(GroupUserDao.class).clone();
        groupUserDaoConfig.initIdentityScope(type);

        statusDaoConfig = daoConfigMap.get(StatusDao.class).clone();
        statusDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        messageDetailDaoConfig = daoConfigMap.get(MessageDetailDao.class).clone();
        messageDetailDaoConfig.initIdentityScope(type);

        locationMessageDaoConfig = daoConfigMap.get(LocationMessageDao.class).clone();
        locationMessageDaoConfig.initIdentityScope(type);

        contactMessageDaoConfig = daoConfigMap.get(ContactMessageDao.class).clone();
        contactMessageDaoConfig.initIdentityScope(type);

        mediaDetailDaoConfig = daoConfigMap.get(MediaDetailDao.class).clone();
        mediaDetailDaoConfig.initIdentityScope(type);

        msgStatusDaoConfig = daoConfigMap.get(MsgStatusDao.class).clone();
        msgStatusDaoConfig.initIdentityScope(type);

        msgAttributesDaoConfig = daoConfigMap.get(MsgAttributesDao.class).clone();
        msgAttributesDaoConfig.initIdentityScope(type);

        recentDaoConfig = daoConfigMap.get(RecentDao.class).clone();
        recentDaoConfig.initIdentityScope(type);

        tempMessageDaoConfig = daoConfigMap.get(TempMessageDao.class).clone();
        tempMessageDaoConfig.initIdentityScope(type);

        offlineReceiptDaoConfig = daoConfigMap.get(OfflineReceiptDao.class).clone();
        offlineReceiptDaoConfig.initIdentityScope(type);

        webLoginDaoConfig = daoConfigMap.get(WebLoginDao.class).clone();
        webLoginDaoConfig.initIdentityScope(type);

        callLogsDaoConfig = daoConfigMap.get(CallLogsDao.class).clone();
        callLogsDaoConfig.initIdentityScope(type);

        offlineActionDaoConfig = daoConfigMap.get(OfflineActionDao.class).clone();
        offlineActionDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is ready. Each receives its cloned config and
        // this session, so all eighteen DAOs belong to the same session.
        vcardDao = new VcardDao(vcardDaoConfig, this);
        rosterDao = new RosterDao(rosterDaoConfig, this);
        groupUserDao = new GroupUserDao(groupUserDaoConfig, this);
        statusDao = new StatusDao(statusDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        messageDetailDao = new MessageDetailDao(messageDetailDaoConfig, this);
        locationMessageDao = new LocationMessageDao(locationMessageDaoConfig, this);
        contactMessageDao = new ContactMessageDao(contactMessageDaoConfig, this);
        mediaDetailDao = new MediaDetailDao(mediaDetailDaoConfig, this);
        msgStatusDao = new MsgStatusDao(msgStatusDaoConfig, this);
        msgAttributesDao = new MsgAttributesDao(msgAttributesDaoConfig, this);
        recentDao = new RecentDao(recentDaoConfig, this);
        tempMessageDao = new TempMessageDao(tempMessageDaoConfig, this);
        offlineReceiptDao = new OfflineReceiptDao(offlineReceiptDaoConfig, this);
        webLoginDao = new WebLoginDao(webLoginDaoConfig, this);
        callLogsDao = new CallLogsDao(callLogsDaoConfig, this);
        offlineActionDao = new OfflineActionDao(offlineActionDaoConfig, this);
        backupDao = new BackupDao(backupDaoConfig, this);

        // Registration maps each entity class to its DAO. This lets AbstractDaoSession's generic
        // methods, such as insert(entity) or load(Class, key), pick the DAO from the entity's
        // class. An entity class not registered here has no DAO in this session. MessageAttributes
        // is registered with msgAttributesDao, whose name differs from the entity's.
        registerDao(Vcard.class, vcardDao);
        registerDao(Roster.class, rosterDao);
        registerDao(GroupUser.class, groupUserDao);
        registerDao(Status.class, statusDao);
        registerDao(Message.class, messageDao);
        registerDao(MessageDetail.class, messageDetailDao);
        registerDao(LocationMessage.class, locationMessageDao);
        registerDao(ContactMessage.class, contactMessageDao);
        registerDao(MediaDetail.class, mediaDetailDao);
        registerDao(MsgStatus.class, msgStatusDao);
        registerDao(MessageAttributes.class, msgAttributesDao);
        registerDao(Recent.class, recentDao);
        registerDao(TempMessage.class, tempMessageDao);
        registerDao(OfflineReceipt.class, offlineReceiptDao);
        registerDao(WebLogin.class, webLoginDao);
        registerDao(CallLogs.class, callLogsDao);
        registerDao(OfflineAction.class, offlineActionDao);
        registerDao(Backup.class, backupDao);
    }

    // Empties the identity scope of every DAO, so later queries build fresh entity objects from
    // the database instead of returning instances cached earlier in the session. Rows in the
    // tables are not changed. Entities already handed out stay in memory but are no longer held by
    // the cache.
    public void clear() {
        vcardDaoConfig.getIdentityScope().clear();
        rosterDaoConfig.getIdentityScope().clear();
        groupUserDaoConfig.getIdentityScope().clear();
        statusDaoConfig.getIdentityScope().clear();
        messageDaoConfig.getIdentityScope().clear();
        messageDetailDaoConfig.getIdentityScope().clear();
        locationMessageDaoConfig.getIdentityScope().clear();
        contactMessageDaoConfig.getIdentityScope().clear();
        mediaDetailDaoConfig.getIdentityScope().clear();
        msgStatusDaoConfig.getIdentityScope().clear();
        msgAttributesDaoConfig.getIdentityScope().clear();
        recentDaoConfig.getIdentityScope().clear();
        tempMessageDaoConfig.getIdentityScope().clear();
        offlineReceiptDaoConfig.getIdentityScope().clear();
        webLoginDaoConfig.getIdentityScope().clear();
        callLogsDaoConfig.getIdentityScope().clear();
        offlineActionDaoConfig.getIdentityScope().clear();
        backupDaoConfig.getIdentityScope().clear();
    }

    // Returns the DAO created in the constructor. Every call gives the same instance, bound to
    // this session's database and identity scope.
    public BackupDao getBackupDao() {
        return backupDao;
    }

    public CallLogsDao getCallLogsDao() {
        return callLogsDao;
    }

    public ContactMessageDao getContactMessageDao() {
        return contactMessageDao;
    }

    public GroupUserDao getGroupUserDao() {
        return groupUserDao;
    }

    public LocationMessageDao getLocationMessageDao() {
        return locationMessageDao;
    }

    public MediaDetailDao getMediaDetailDao() {
        return mediaDetailDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public MessageDetailDao getMessageDetailDao() {
        return messageDetailDao;
    }

    public MsgAttributesDao getMsgAttributesDao() {
        return msgAttributesDao;
    }

    public MsgStatusDao getMsgStatusDao() {
        return msgStatusDao;
    }

    public OfflineActionDao getOfflineActionDao() {
        return offlineActionDao;
    }

    public OfflineReceiptDao getOfflineReceiptDao() {
        return offlineReceiptDao;
    }

    public RecentDao getRecentDao() {
        return recentDao;
    }

    public RosterDao getRosterDao() {
        return rosterDao;
    }

    public StatusDao getStatusDao() {
        return statusDao;
    }

    public TempMessageDao getTempMessageDao() {
        return tempMessageDao;
    }

    public VcardDao getVcardDao() {
        return vcardDao;
    }

    // Like the other getters, this returns the final field directly without a lookup in the
    // registered map.
    public WebLoginDao getWebLoginDao() {
        return webLoginDao;
    }

}
