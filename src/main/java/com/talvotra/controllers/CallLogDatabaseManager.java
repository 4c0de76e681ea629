package com.talvotra.controllers;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.flycommons.SharedPreferenceManager;
import com.talvotra.FlyDatabase;
import com.talvotra.dao.CallLogsDao;
import com.talvotra.model.CallLogs;

import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * <p>
 * CallLogDatabaseManager class handles the local database operations for call logs.
 * </p>
 */
public class CallLogDatabaseManager {

    /**
     * Keeps the call log table in greenDAO. The missed call state is 2, outgoing is 1 and incoming
     * is 0; the unread count depends on these values.
     */
    private static final String TAG = CallLogDatabaseManager.class.getSimpleName();

    private static final String NO_CALL_LOG_FOUND_WITH_CALL_ID = "No call log found with callId: ";

    /**
     * <p>
     * Method used to check the timestamp value, if length of the value has 16 digits
     * it will be divided by 1000 to remove the last three digits. ex: 1521517156696587/1000 = 1521517156696
     * otherwise returns it normally.
     * </p>
     *
     * @param timestamp timestamp value.
     */
    public long checkTimeStampValue(long timestamp) {
        // Only an exact 16-digit length is converted. For example, 1521517156696587 becomes
        // 1521517156696. A 13-digit value, or any other length, is returned unchanged.
        if (String.valueOf(timestamp).length() == 16)
            return timestamp / 1000;
        else
            return timestamp;
    }

    /**
     * <p>
     * Method used to delete all the data from the call log table
     * </p>
     */
    public void deleteAllCallLog() {
        CallLogsDao callLogsDao = FlyDatabase.getDaoSession().getCallLogsDao();
        callLogsDao.deleteAll();
    }

    /**
     * <p>
     * Method used to delete the callId from the list of call log table.
     * </p>
     *
     * @param allId list of call Id to delete it from callLog table.
     */
    public void deleteCallLogEntry(List<String> allId) {
        // Runs one delete query per id. An empty list does nothing, and an id with no matching row
        // deletes nothing.
        for (String callId : allId) {
            DeleteQuery<CallLogs> query;
            query = FlyDatabase.getDaoSession().getCallLogsDao().queryBuilder()
                    .where(CallLogsDao.Properties.CallId.eq(callId)).buildDelete();
            if (query != null) {
                query.executeDeleteWithoutDetachingEntities();
                // The delete keeps its entities attached, so the session cache is cleared
                // afterwards; otherwise later loads could still return the deleted rows.
                FlyDatabase.getDaoSession().clear();
            }
        }
    }


    /**
     * <p>
     * Method used to get all the call log objects from the callLog table.
     * </p>
     */
    public List<CallLogs> getAllCallLogs() {
        CallLogsDao customDao = FlyDatabase.getDaoSession().getCallLogsDao();
        return customDao.queryBuilder().orderDesc(CallLogsDao.Properties.CallTime).list();
    }

    /**
     * <p>
     * Method used to get all the call log objects from the callLog table.
     * </p>
     */
    public void getAllCallLogs(AsyncOperationListener listener) {
        CallLogsDao customDao = FlyDatabase.getDaoSession().getCallLogsDao();
        QueryBuilder<CallLogs> queryBuilder = customDao.queryBuilder().orderDesc(CallLogsDao.Properties.CallTime);

        final AsyncSession asyncSession = FlyDatabase.getDaoSession().startAsyncSession();
        // The listener runs on the main thread once the query finishes, and the result holds a
        // List of CallLogs.
        asyncSession.setListenerMainThread(listener);
        asyncSession.queryList(queryBuilder.build());
    }

    public static void handleUnreadMissedCallCount(ResultReceiver receiver, AsyncOperation operation) {
        replyUnreadMissedCallCount(receiver, operation);
    }

    public static void handleAllUnreadMissedCallsRead(AsyncOperation operation) {
        markAllMissedCallsRead(operation);
    }

    public static int getUnreadMissedCallCountInSync() {
        final CallLogsDao customDao = FlyDatabase.getDaoSession().getCallLogsDao();
        // State 2 is the missed call state; every missed row is counted, whether read or not.
        QueryBuilder<CallLogs> queryBuilder = customDao.queryBuilder().where(CallLogsDao.Properties.CallState.eq(2));
        int unreadMissedCallCount = (int) queryBuilder.count();
        // The number of missed calls already marked as read is kept in preferences;
        // subtracting it gives the count of missed calls that are still unread.
        int missedCallCount = SharedPreferenceManager.instance.getInt("missed_call_count");
        // The stored value is a snapshot of the missed call total taken when all calls were marked
        // read. For example, 7 missed rows with a stored 5 gives 2 unread. The result can be
        // negative if rows were deleted after the snapshot.
        return unreadMissedCallCount - missedCallCount;
    }

    /**
     * <p>
     * Method used to get the unread call log count from callLog table.
     * </p>
     *
     * @param resultReceiver result receiver value to get the count.
     */
    public void getUnreadMissedCallCount(final ResultReceiver resultReceiver) {
        final CallLogsDao customDao = FlyDatabase.getDaoSession().getCallLogsDao();
        QueryBuilder<CallLogs> queryBuilder = customDao.queryBuilder().where(CallLogsDao.Properties.CallState.eq(2));
        final AsyncSession asyncSession = FlyDatabase.getDaoSession().startAsyncSession();
        asyncSession.setListenerMainThread(operation -> handleUnreadMissedCallCount(resultReceiver, operation));
        asyncSession.queryList(queryBuilder.build());
    }

    private static void replyUnreadMissedCallCount(ResultReceiver resultReceiver, AsyncOperation operation) {
        // The list is loaded only to be counted; this must be the same query as in
        // getUnreadMissedCallCount so the two counts agree.
        int unreadMissedCallCount = ((List<CallLogs>) operation.getResult()).size();
        // The number of missed calls already marked as read is kept in preferences;
        // subtracting it gives the count of missed calls that are still unread.
        int missedCallCount = SharedPreferenceManager.instance.getInt("missed_call_count");
        int correctMissedCallCount = unreadMissedCallCount - missedCallCount;
        Bundle bundle = new Bundle();
        bundle.putInt("missed_call_count", correctMissedCallCount);
        // The receiver gets result code 1 and the count under the key "missed_call_count".
        resultReceiver.send(1, bundle);
    }

    /**
     * <p>
     * Method used to set all the previous missed call status to read from call log table.
     * </p>
     */
    public void setAllUnreadMissedCallCountAsRead() {
        final CallLogsDao customDao = FlyDatabase.getDaoSession().getCallLogsDao();
        QueryBuilder<CallLogs> queryBuilder = customDao.queryBuilder().
                where(CallLogsDao.Properties.CallState.eq(2));
        final AsyncSession asyncSession = FlyDatabase.getDaoSession().startAsyncSession();
        // Reading is recorded as the current missed call total, not as a flag on each row, so the
        // rows themselves are not updated.
        asyncSession.setListenerMainThread(operation -> handleAllUnreadMissedCallsRead(operation));
        asyncSession.queryList(queryBuilder.build());
    }


    private static void markAllMissedCallsRead(AsyncOperation operation) {
        List<CallLogs> unreadMissedCallList = (List<CallLogs>) operation.getResult();
        int unreadMissedCallsize = unreadMissedCallList.size();
        NotificationManager notificationManagerCompat = (NotificationManager) FlyDatabase.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // This cancels notification id 123, so it has to match the id used when the missed call
        // notification is posted.
        notificationManagerCompat.cancel(123);
        // From here on, getUnreadMissedCallCountInSync returns 0 until a new missed call row is
        // added.
        SharedPreferenceManager.instance.storeInt("missed_call_count", unreadMissedCallsize);
    }

    /**
     * <p>
     * Inserts a call log entry into the callLog table.
     * </p>
     *
     * @param callId       callId to be updated
     * @param fromUserJid  caller JID
     * @param toUserJid    callee JID
     * @param callType     type of the call
     * @param callerDevice source device of the call
     * @param startTime    call start time
     * @param endTime      call end time
     * @param timestamp    present timestamp
     * @param callState    state of the call
     * @param status       isSynced value
     */
    public long insertCallLog(String callId, String fromUserJid, String toUserJid, String callType,
                              String callerDevice, long startTime, long endTime,
                              long timestamp, int callState,boolean status) {
        CallLogs callLogs = new CallLogs();
        callLogs.setCallId(callId);
        callLogs.setFromUser(fromUserJid);
        callLogs.setToUser(toUserJid);
        callLogs.setCallType(callType);
        callLogs.setCallerDevice(callerDevice);
        // All three times are normalised, so 16-digit values are stored as 13 digits.
        // updateCallConnectedStatus and updateCallEndedTimeAndType store their times as given,
        // without this step.
        callLogs.setStartTime(checkTimeStampValue(startTime));
        callLogs.setEndTime(checkTimeStampValue(endTime));
        callLogs.setCallTime(checkTimeStampValue(timestamp));
        callLogs.setCallState(callState);
        callLogs.setSynced(status);
        CallLogsDao callLogsDao = FlyDatabase.getDaoSession().getCallLogsDao();
        // A plain insert: if the key already exists, greenDAO throws instead of replacing the row.
        return callLogsDao.insert(callLogs);
    }

    /**
     * <p>
     * Method used to update the call log table.
     * </p>
     *
     * @param allCallLogs all the call log object from callLog table to update.
     */
    public void updateCallLogs(final List<CallLogs> allCallLogs) {
        CallLogsDao callLogsDao = FlyDatabase.getDaoSession().getCallLogsDao();
        callLogsDao.updateInTx(allCallLogs);
    }


    /**
     * <p>
     * Method used to insert the call log table.
     * </p>
     *
     * @param callLogs all the call log objects to insert into the callLog table.
     */
    public void insertCallLogs(final List<CallLogs> callLogs) {
        CallLogsDao callLogsDao = FlyDatabase.getDaoSession().getCallLogsDao();
        callLogsDao.insertInTx(callLogs);
    }

    /**
     * <p>
     * Method used to update the call log table based on the callId
     * </p>
     *
     * @param callId      callId is used to find the call log in local.
     * @param startTime   call start time to update in call log.
     * @param endTime     call end time to update in call log.
     */
    public void updateCallstartEndTime(String callId, long startTime, long endTime) {
        // unique() throws if more than one row has this callId. If no row has it, the result is
        // null and only a log entry is written.
        CallLogs callLogs = FlyDatabase.getDaoSession().queryBuilder(CallLogs.class).where(CallLogsDao.Properties.CallId.eq(callId)).unique();
        if (callLogs != null) {
            callLogs.setStartTime(checkTimeStampValue(startTime));
            callLogs.setEndTime(checkTimeStampValue(endTime));
            // insertOrReplace writes the whole entity back, so any field changed elsewhere since
            // the load is overwritten.
            FlyDatabase.getDaoSession().getCallLogsDao().insertOrReplace(callLogs);
        } else {
            LogMessage.i(TAG, NO_CALL_LOG_FOUND_WITH_CALL_ID + callId);
        }
    }

    /**
     * <p>
     * Method used to update the call log table based on the callId
     * </p>
     *
     * @param callId     callId is used to find the call log in local.
     * @param callState  call state update when connected.
     * @param startTime  time stored as both start and end time of the call log.
     */
    public void updateCallConnectedStatus(String callId, int callState, long startTime) {
        CallLogs callLogs = FlyDatabase.getDaoSession().queryBuilder(CallLogs.class).where(CallLogsDao.Properties.CallId.eq(callId)).unique();
        if (callLogs != null) {
            callLogs.setCallState(callState);
            // The start time is also stored as the end time, so the call duration reads as zero
            // until updateCallEndedTimeAndType sets the real end time.
            callLogs.setStartTime(startTime);
            callLogs.setEndTime(startTime);
            FlyDatabase.getDaoSession().getCallLogsDao().insertOrReplace(callLogs);
        } else {
            LogMessage.i(TAG, NO_CALL_LOG_FOUND_WITH_CALL_ID + callId);
        }
    }

    /**
     * <p>
     * Method used to update the end time and call type of the call log
     * when the call ended.
     * </p>
     *
     * @param callId     call ID for fetching the correct call log in local.
     * @param endTime    call ended time.
     * @param callType   call type to store when the call ended.
     */
    public void updateCallEndedTimeAndType(String callId, long endTime, String callType) {
        CallLogs callLogs = FlyDatabase.getDaoSession().queryBuilder(CallLogs.class).where(CallLogsDao.Properties.CallId.eq(callId)).unique();
        if (callLogs != null) {
            callLogs.setEndTime(endTime);
            callLogs.setCallType(callType);
            FlyDatabase.getDaoSession().getCallLogsDao().insertOrReplace(callLogs);
        } else {
            LogMessage.i(TAG, NO_CALL_LOG_FOUND_WITH_CALL_ID + callId);
        }
    }


    /**
     * Method used to insert a missed call log object into callLog table.
     *
     * @param callId       callId
     * @param callerJid    caller ID
     * @param receiverJid  receiver ID
     * @param callType     type of call
     * @param callerDevice caller device type
     * @param endTime      time stored as the call time
     * @param synced   isSynced value
     */
    public long insertMissedCallLog(String callId, String callerJid, String receiverJid, String callType, String callerDevice, long endTime,boolean synced) {
        CallLogs callLogs = new CallLogs();
        callLogs.setCallId(callId);
        callLogs.setFromUser(callerJid);
        callLogs.setToUser(receiverJid);
        callLogs.setCallType(callType);
        callLogs.setCallerDevice(callerDevice);
        // Start and end time are 0 because a missed call never connected, and the state 2 row is
        // picked up by the unread count. insertOrReplace lets a repeated row for the same key
        // overwrite the earlier one.
        callLogs.setStartTime(0L);
        callLogs.setEndTime(0L);
        callLogs.setCallState(2);
        callLogs.setCallTime(endTime);
        callLogs.setSynced(synced);
        return FlyDatabase.getDaoSession().getCallLogsDao().insertOrReplace(callLogs);
    }


    /**
     * Method used to insert an outgoing call log object into callLog table.
     *
     * @param callId       callId
     * @param callerJid    caller ID
     * @param receiverJid  receiver ID
     * @param callType     type of call
     * @param callerDevice caller device type
     * @param endTime      time stored as the call time
     * @param synced   isSynced value
     */
    public long insertOutgoingCallLog(String callId, String callerJid, String receiverJid, String callType, String callerDevice, long endTime,boolean synced) {
        CallLogs callLogs = new CallLogs();
        callLogs.setCallId(callId);
        callLogs.setFromUser(callerJid);
        callLogs.setToUser(receiverJid);
        callLogs.setCallType(callType);
        callLogs.setCallerDevice(callerDevice);
        callLogs.setStartTime(0L);
        callLogs.setEndTime(0L);
        callLogs.setCallState(1);
        // The time passed as endTime becomes the sort key used by getAllCallLogs, which lists the
        // newest first.
        callLogs.setCallTime(endTime);
        callLogs.setSynced(synced);
        return FlyDatabase.getDaoSession().getCallLogsDao().insertOrReplace(callLogs);
    }


    /**
     * Method used to insert an incoming call log object into callLog table.
     *
     * @param callId       callId
     * @param callerJid    caller ID
     * @param receiverJid  receiver ID
     * @param callType     type of call
     * @param callerDevice caller device type
     * @param endTime      time stored as the call time
     * @param synced   isSynced value
     */
    public long insertIncomingCallLog(String callId, String callerJid, String receiverJid, String callType, String callerDevice, long endTime,boolean synced) {
        CallLogs callLogs = new CallLogs();
        callLogs.setCallId(callId);
        callLogs.setFromUser(callerJid);
        callLogs.setToUser(receiverJid);
        callLogs.setCallType(callType);
        callLogs.setCallerDevice(callerDevice);
        callLogs.setStartTime(0L);
        callLogs.setEndTime(0L);
        callLogs.setCallState(0);
        callLogs.setCallTime(endTime);
        callLogs.setSynced(synced);
        return FlyDatabase.getDaoSession().getCallLogsDao().insertOrReplace(callLogs);
    }
}
