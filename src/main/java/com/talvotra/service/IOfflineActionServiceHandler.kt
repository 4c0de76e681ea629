package com.talvotra.service

import org.json.JSONException

/**
 * Callbacks through which the results of offline action requests
 * (group and broadcast changes) are delivered.
 */
interface IOfflineActionServiceHandler {
    /**
     * Called when participants have been added to a group.
     *
     * @param isError whether the request failed
     * @param jid     jid the response belongs to
     */
    fun onGroupParticipantAdded(isError: Boolean, jid: String)

    /**
     * Called with the response of a broadcast delete request.
     *
     * @param isError whether the request failed
     * @param jid     jid the response belongs to
     */
    @Throws(JSONException::class)
    fun onBroadcastDeleteResponse(isError: Boolean, jid: String)

    /**
     * Called with the response of a broadcast update request.
     *
     * @param isError whether the request failed
     * @param jid     jid the response belongs to
     */
    @Throws(JSONException::class)
    fun onBroadcastUpdateResponse(isError: Boolean, jid: String)

    /**
     * Called when the profile of a group has been updated.
     */
    fun onGroupProfileUpdated(jid: String)

    /**
     * Called with the response of a broadcast create request.
     *
     * @param isError whether the request failed
     * @param jid     jid the response belongs to
     */
    @Throws(JSONException::class)
    fun onCreateBroadcastResponse(isError: Boolean, jid: String)


    /**
     * Called when a group has been created.
     */
    fun onGroupCreated(groupId: String)


    /**
     * Called with the response of a group update request.
     */
    fun onGroupUpdated(isError: Boolean, jid: String)


}
