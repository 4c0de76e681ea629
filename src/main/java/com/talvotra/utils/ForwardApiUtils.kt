/*
 * Builds a forward request from forwardParametersList, sends it through ApiCalls, and on a body
 * status of 200 swaps in updated entries of forwardMessageList using the returned id map. Once a
 * response arrives, the listener gets the messages sorted by messageTime together with a success
 * flag. forwardParametersList, forwardMessageList and accessGrantedListener must be set before
 * grantAccess, because each is read with !!.
 */
package com.talvotra.utils

import android.content.Context
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.models.ForwardMessage
import com.zalderio.flynetwork.ApiCalls
import com.zalderio.flynetwork.model.ForwardRequest
import com.zalderio.flynetwork.model.forward.ForwardRequestModel
import com.talvotra.api.ChatManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForwardApiUtils {

    companion object {
        val TAG = ForwardApiUtils::class.java.simpleName
        var context: Context = ChatManager.applicationContext
    }

    var forwardMessageList: MutableList<ForwardMessage>? = null
    var forwardParametersList: List<ForwardMessage>? = null
    var accessGrantedListener: OnAccessGranted? = null

    /**
     * Create request to be send to the server
     *
     * @return ForwardRequestModel
     */
    private fun buildRequest(): ForwardRequestModel {
        val requestList = arrayListOf<ForwardRequest>()

        // Each parameter becomes one ForwardRequest, so three messages yield a model holding three
        // requests, with the recipient jid reduced to an id.
        forwardParametersList!!.forEach {
            val messageId = it.updatedMessageId
            val mediaId = it.fileId
            val jid = it.toUser
            val chatType = it.chatType

            val request = ForwardRequest(mediaId, messageId, Utils.getIdFromJid(jid), chatType)
            requestList.add(request)
        }
        return ForwardRequestModel(requestList)
    }

    /**
     * Update the new messageList with updatedId and mediaId
     */
    private fun createUpdatedForwardMessageParams(fileIdHashMap: HashMap<String, String>) {
        val iterator = forwardMessageList!!.listIterator()
        while (iterator.hasNext()) {
            val forwardMessage = iterator.next()
            // Map keys are unique, so at most one entry can match a message; messages with no
            // matching key are left unchanged.
            fileIdHashMap.forEach {

                if (forwardMessage.updatedMessageId == it.key) {
                    // iterator.set replaces the element in place without changing the list size,
                    // so iteration continues normally.
                    iterator.set(ForwardMessage(forwardMessage, it.value))
                }
            }
        }
    }

    /**
     * send request to server
     * grant access only when server sends success response
     */
    suspend fun grantAccess(apiCalls: ApiCalls) {
        val request = buildRequest()
        val response = apiCalls.forwardMessages(request).await()

        if (!response.isSuccessful) {
            LogMessage.e(TAG, "Forward Api Failure")
            // Dispatchers.Main.immediate runs the callback right away when already on the main
            // thread and otherwise switches to it.
            withContext(Dispatchers.Main.immediate) {
                accessGrantedListener!!.onAccessGranted(forwardMessageList!!.sortedBy { it.messageTime }, false)
            }
            return
        }
        try{
        // A null body throws here and is handled by the catch below, which reports failure.
        val forwardResponseModel = response.body()!!
        // The status is compared as text, so any value other than 200 or 401 falls through to the
        // failure branch.
        when (forwardResponseModel.status.toString()) {
            "200" -> {
                createUpdatedForwardMessageParams(forwardResponseModel.data)
                withContext(Dispatchers.Main.immediate) {
                    accessGrantedListener!!.onAccessGranted(forwardMessageList!!.sortedBy { it.messageTime }, true)
                }
            }
            "401" -> {
                LogMessage.e(TAG, "Token refresh error")
                withContext(Dispatchers.Main.immediate) {
                    accessGrantedListener!!.onAccessGranted(forwardMessageList!!.sortedBy { it.messageTime }, false)
                }
            }
            else -> {
                withContext(Dispatchers.Main.immediate) {
                    accessGrantedListener!!.onAccessGranted(forwardMessageList!!.sortedBy { it.messageTime }, false)
                }
            }

        }}catch (e : Exception){
            LogMessage.e(TAG,e.message)
            withContext(Dispatchers.Main.immediate) {
                accessGrantedListener!!.onAccessGranted(forwardMessageList!!.sortedBy { it.messageTime }, false)
            }
        }

    }

    /**
     * As a fun interface, the listener can be supplied as a lambda.
     */
    fun interface OnAccessGranted{
        fun onAccessGranted(updatedForwardMessages: List<ForwardMessage>?, isSuccessful : Boolean)
    }

}
