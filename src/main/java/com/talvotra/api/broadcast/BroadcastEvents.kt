package com.talvotra.api.broadcast

/**
 * Listener used to get the callback on updating the broadcast list details.
 *
 */
interface BroadcastEvents {

    /**
     * Callback for broadcast list created
     *
     * @param isError true then broadcast not created else broadcast created.
     * @param message response message
     * @param broadcastId id of the created broadcast list
     */
    fun onBroadcastCreated(isError: Boolean,message:String,broadcastId:String){}

    /**
     * callback for the user added
     * @param isError true then user not added to broadcast else user added to broadcast
     * @param message response message
     * @param broadcastId broadcast id to which the users to be added
     */
    fun onBroadcastUserAdded(isError:Boolean,message:String,broadcastId:String){}


    /**
     * Callback for the user removed
     * @param isError true then user not removed else user removed from the broadcast
     * @param message response message
     * @param broadcastId broadcast list id from which the user to be removed
     */
    fun onBroadcastUserRemoved(isError:Boolean,message:String,broadcastId:String){}

    /**
     * Callback for broadcast deleted or not
     * @param isError true then broadcast not deleted else broadcast is deleted.
     * @param message response message
     * @param broadcastId the id of the broadcast to be deleted.
     */
    fun onBroadcastDeleted(isError: Boolean,message:String,broadcastId:String){}

    /**
     * Callback for broadcast list name update
     *
     * @param isError true then broadcast not updated else broadcast is updated
     * @param message response message
     * @param broadcastId the id of the broadcast whose name to be updated.
     */
    fun onBroadcastNameUpdated(isError: Boolean,message:String,broadcastId:String){}
}
