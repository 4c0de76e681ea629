/*
 * Applies the results of successful network API calls to local state: it resets user data after
 * registration, writes and deletes call logs, updates roster entries after a contact sync, and
 * stores carbon copies of self-addressed messages. Each handler takes a CommonDTO, reads its data
 * map and callback, does the database work, adds a status message to the map and reports success
 * or failure through the callback. initialize registers this object with FlyNetwork as its network
 * interceptor. The object is also a coroutine scope on Dispatchers.Default, which the contact-sync
 * handler uses to launch work from inside the friends-list callback.
 */
package com.talvotra.api.network

import android.Manifest
import com.zalderio.flycommons.FlyConstants
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Result
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.getData
import com.zalderio.flycommons.getParams
import com.zalderio.flycommons.models.ApiMessageData
import com.zalderio.flycommons.models.CommonDTO
import com.zalderio.flycommons.models.FileUploadResponse
import com.zalderio.flynetwork.FlyNetworkCallbackInterface
import com.zalderio.flynetwork.model.calllog.CallLogResponse
import com.zalderio.flynetwork.model.contactsync.ContactSyncRequest
import com.zalderio.flynetwork.model.contactsync.ContactSyncResponse
import com.talvotra.DatabaseUtils
import com.talvotra.FlyDatabase
import com.talvotra.FlyDatabaseManager
import com.talvotra.SdkLifecycleListener
import com.talvotra.getPermissionStatus
import com.talvotra.api.ChatEventsManager
import com.talvotra.api.ChatManager
import com.talvotra.api.FlyCore
import com.talvotra.api.contacts.ContactManager
import com.talvotra.model.CallLogs
import com.talvotra.utils.UserUtils
import com.talvotra.utils.Utils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object FlyNetworkCallbackInterfaceImpl : FlyNetworkCallbackInterface, CoroutineScope {

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        LogMessage.e(TAG, exception)
    }
    /**
     * A SupervisorJob lets one launched coroutine fail without cancelling the scope or its other
     * children.
     */
    private val job = SupervisorJob()
    /**
     * The getter builds a new context on each access, but it always uses the same job, so every
     * coroutine launched here shares one parent.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    fun initialize() {
        FlyNetwork.setNetworkInterceptor(this)
    }

    const val TAG = "FlyNetworkCallbackInterfaceImpl"
    /**
     * Runs in a fixed order: clear stored user data, insert the default user and busy statuses,
     * then connect to the chat server.
     */
    override fun registerSuccess(commonDTO: CommonDTO) {
        LogMessage.d("REGIS_CONFIG", "registerSuccess")
        UserUtils().clearUserDataWithoutpPreference()
        DatabaseUtils.insertUserAndBusyDefaultStatuses(ChatManager.applicationContext)
        ChatManager.connect()
    }

    override fun callLogSyncSuccess(commonDTO: CommonDTO) {
        val hashMap = commonDTO.getData()
        val callback = commonDTO.flyCallback
        try {
            // An unchecked cast: if the key is missing or holds another type, the cast throws, and
            // the catch below reports a failure. The listed call logs are then updated in a single
            // transaction.
            val unSyncedCallLogs = hashMap["unSyncedCallLogs"] as List<CallLogs>
            FlyDatabase.daoSession.callLogsDao.updateInTx(unSyncedCallLogs)
            hashMap.addMessage("Call logs synced successfully")
            callback.flyResponse(true, null, hashMap)
        } catch (e: Exception) {
            LogMessage.e(e)
            hashMap.addMessage(e.localizedMessage)
            callback.flyResponse(false, e, hashMap)
        }

    }

    /**
     * No local work is done here; the response map goes straight back to the caller.
     */
    override fun createCallLogSuccess(commonDTO: CommonDTO) {
        val hashMap = commonDTO.getData()
        val callback = commonDTO.flyCallback
        callback.flyResponse(true, null, hashMap)
    }

    /**
     * Success Callback of Call log API
     */
    override fun getCallLogSuccess(commonDTO: CommonDTO) {
        val hashMap = commonDTO.getData()
        val callback = commonDTO.flyCallback
        try {
            // A response whose data is null skips the database step but still reports success with
            // the "inserted" message.
            val callLogResponse = hashMap.getData() as CallLogResponse
            val callLogResponseData = callLogResponse.data
            if (null != callLogResponseData) {
                DatabaseUtils.processCallLogs(callLogResponseData.callLogs)
            }
            hashMap.addMessage("Call logs inserted to DB")
            callback.flyResponse(true, null, hashMap)
        } catch (e: Exception) {
            LogMessage.e(e)
            hashMap.addMessage(e.localizedMessage)
            callback.flyResponse(false, e, hashMap)
        }

    }

    override fun deleteCallLog(commonDTO: CommonDTO) {
        val hashMap = commonDTO.getData()
        val callback = commonDTO.flyCallback
        try {
            // Both keys are read before branching, so "call_ids" must be present even when
            // "delete_all" is true. A missing value fails the cast and is reported as a failure.
            val deleteAll = hashMap["delete_all"] as Boolean
            val callLogIds = hashMap["call_ids"] as List<String>
            if (deleteAll) {
                FlyDatabaseManager.CALL_LOGS.deleteAllCallLog()
            } else {
                FlyDatabaseManager.CALL_LOGS.deleteCallLogEntry(callLogIds)
            }
            hashMap.addMessage("Call Log deleted Successfully")
            callback.flyResponse(true, null, hashMap)
        } catch (e: Exception) {
            LogMessage.e(e)
            hashMap.addMessage(e.localizedMessage)
            callback.flyResponse(false, e, hashMap)
        }

    }

    override fun feedBackMediaUploadSuccess(commonDTO: CommonDTO) {
        val hashMap = commonDTO.getData()
        val callback = commonDTO.flyCallback
        val response = hashMap.getData() as FileUploadResponse
        response.data.fileToken
    }

    override suspend fun contactSyncSuccess(commonDTO: CommonDTO) {
        val hashMap = commonDTO.getData()
        val callback = commonDTO.flyCallback
        try {
            val contactResponse = hashMap.getData() as ContactSyncResponse
            val contactRequest = hashMap.getParams() as ContactSyncRequest
            // Each deleted number is turned into a JID using the stored country code and marked as
            // an unknown contact. A null mobile number throws at the !! and lands in the outer
            // catch.
            val deletedContacts = contactRequest.deleteContacts
            for (contact in deletedContacts) {
                FlyDatabaseManager.ROSTER.changeRosterToUnknownContact(
                        Utils.getJidFromPhoneNumber(
                                ChatManager.applicationContext,
                                contact.mobileNumber!!.trim(), SharedPreferenceManager.instance.getString("countryCode")))
            }
            // Added numbers are marked as local contacts after the deletions, so a number in both
            // lists ends up local.
            val addedContacts = contactRequest.addContacts
            for (contact in addedContacts) {
                FlyDatabaseManager.ROSTER.changeRosterToLocalContact(
                        Utils.getJidFromPhoneNumber(ChatManager.applicationContext,
                                contact.mobileNumber!!.trim(), SharedPreferenceManager.instance.getString("countryCode")))

            }
            // Live contacts come from the server response. Each one has its profile fetched and is
            // then marked live; this runs after the local marking, so live status wins.
            contactResponse.data?.liveContacts?.forEach { user ->
                val jid = Utils.getJidFromPhoneNumber(ChatManager.applicationContext,
                        user.mobileNumber!!.trim(), SharedPreferenceManager.instance.getString("countryCode"))
                ContactManager.getProfileAsLiveUser(jid!!)
                FlyDatabaseManager.ROSTER.changeRosterToLiveContact(
                        Utils.getJidFromPhoneNumber(ChatManager.applicationContext,
                                user.mobileNumber!!.trim(), SharedPreferenceManager.instance.getString("countryCode")))
            }
            // IS_FIRST_TIME must be in the map. Only the first sync notifies all rosters.
            val isFirstTime = hashMap[FlyConstants.IS_FIRST_TIME] as Boolean
            if (isFirstTime) {
                ContactManager.sendNotifyAllRosters()
            }
            // The sync state is published on the main thread before the callback, so observers see
            // success even while the friends-list step is still pending.
            withContext(Dispatchers.Main.immediate){
                FlyCore.contactSyncState.setValue(Result.Success(true))
            }
            // All three must hold: app in foreground, XMPP connected and READ_CONTACTS granted.
            // Otherwise the callback fires at once without refreshing the friends list.
            val canProceed = SdkLifecycleListener.isForeground && ChatManager.checkXmppConnectivity() && getPermissionStatus(Manifest.permission.READ_CONTACTS)
            if (canProceed) {
                try {
                    FlyCore.getFriendsList(true
                    ) { success, `object`, frendsList ->
                        Timber.d("XmppManager: frendsList $frendsList")
                        // Runs in this object's scope on the main thread after the friends list
                        // returns. The caller's callback is only invoked at the end of this block,
                        // not before.
                        launch(Dispatchers.Main.immediate) {
                            for (contact in deletedContacts) {
                                val jidFromPhoneNumber = Utils.getJidFromPhoneNumber(ChatManager.applicationContext,
                                        contact.mobileNumber!!.trim(), SharedPreferenceManager.instance.getString("countryCode"))
                                // A number that is both deleted and added in the same request is
                                // skipped. For example, removing and re-adding the same number
                                // sends no profile update for it.
                                if (addedContacts.any { it.mobileNumber == contact.mobileNumber })
                                    continue
                                if (jidFromPhoneNumber != null) {
                                    // notify the profile listener about users removed from the contact list
                                    ChatEventsManager.profileEventsListener?.userUpdatedHisProfile(jidFromPhoneNumber)
                                }
                            }
                            callback.flyResponse(true, null, hashMap)
                        }
                    }
                }
                catch (exp : Exception){
                    withContext(Dispatchers.Main.immediate){
                        callback.flyResponse(true, null, hashMap)
                    }
                }
            } else {
                withContext(Dispatchers.Main.immediate){
                    callback.flyResponse(true, null, hashMap)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            LogMessage.e(e)
            // Any failure in the steps above sets contactSyncState to Error on the main thread and
            // passes the exception to the callback.
            withContext(Dispatchers.Main.immediate){
                FlyCore.contactSyncState.setValue(Result.Error(e))
                callback.flyResponse(true, e, hashMap)
            }
        }

    }



    override fun configSuccess(commonDTO: CommonDTO) {
        LogMessage.d("REGIS_CONFIG", "configSuccess")
        // Passes the response map through unchanged.
        commonDTO.flyCallback.flyResponse(true, null, commonDTO.getData())
    }

    override fun deliveryStatusApiSuccess(commonDTO: CommonDTO) {
        try {
            val hashMap = commonDTO.getData()
            val callback = commonDTO.flyCallback
            val data = commonDTO.getData().getData() as ApiMessageData
            // A null or empty message ID or content is rejected with FlyException code 799 and a
            // failed response.
            if (data.messageContent == null || data.messageContent?.length == 0 ||
                    data.messageId == null || data.messageId?.length == 0) {
                hashMap.addMessage("Message ID or MessageContent is Null or Empty")
                callback.flyResponse(false, FlyException("Invalid Data", 799), hashMap)
            } else {
                // Only a message whose sender and recipient are the same, and are this user's own
                // JID, is written here, as a carbon. Other messages get the "inserted" message
                // without any database write in this method.
                if (data.messageFrom == data.messageTo) {
                    if (FlyUtils.isItMyJID(data.messageTo!!)) {
                        DatabaseUtils.insertCarbonMessage(data)
                        hashMap.addMessage("Message Inserted to DB as carbon")
                    } else {
                        hashMap.addMessage("Message Inserted to DB")
                    }
                } else {
                    hashMap.addMessage("Message Inserted to DB")
                }
                callback.flyResponse(true, null, hashMap)
            }
        } catch (e: Exception) {
            // Failures here are logged and reported to the caller as a failed response.
            LogMessage.e(e)
            commonDTO.flyCallback.flyResponse(false, e, commonDTO.getData())
        }

    }

}
