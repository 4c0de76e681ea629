/*
 * Group callbacks with empty default bodies, so implementers override only those they use. Most
 * response-style callbacks pass an isError flag, then a message, then the affected group id.
 */
package com.talvotra.api.chat

/**
 * Callbacks for group related events.
 *
 */
interface GroupEvents {

    fun onGroupUpdatedResponse(groupId: String){
    }

    fun onGetGroupParticipants(isError: Boolean, groupId: String){
    }

    fun onGroupNewUserAdded(groupId: String, userJid: String){
    }

    fun onGroupUserRemoved(groupId: String){
    }


    /**
     * Keep the argument order isError, message, groupId when calling positionally, since message
     * and groupId are both strings.
     */
    fun onGroupParticipantsAdded(isError: Boolean, message: String, groupId: String) {
    }

    fun onGroupParticipantsExitResponse(isError: Boolean, message: String, groupId: String) {
    }

    fun onGroupParticipantsRemoved(isError: Boolean, message: String, groupId: String) {
    }

    fun onGroupRemoveAdminResponse(isError: Boolean, message: String, groupId: String) {
    }

    fun onGroupUpdated(isError: Boolean, message: String, groupId: String) {
    }

}
