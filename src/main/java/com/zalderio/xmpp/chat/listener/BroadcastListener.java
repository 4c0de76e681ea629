package com.zalderio.xmpp.chat.listener;

import com.zalderio.xmpp.chat.models.Broadcast;

import java.util.List;

import org.json.JSONException;

/**
 * This will handle the all callbacks of Broadcast
 */

public interface BroadcastListener {

    /**
     * To handle the callback when we get the broadcast list from server
     *
     * @param relay True / False account relay API success or not
     * @param broadcastList is non null if relay isSuccess is true
     */
    void onGetBroadcastResponse(boolean relay, List<Broadcast> broadcastList);

    /**
     * To handle the callback when we create the broadcast in server
     *
     * @param relay True / False account relay API success or not
     * @param message is non null if relay isSuccess is true
     * @param broadcastId is non null if relay isSuccess is true
     * @throws JSONException
     */
    void onCreateBroadcastResponse(boolean relay, String message, String broadcastId) throws JSONException;

    /**
     * To handle the callback when we update the broadcast in server
     *
     * @param relay True / False account relay API success or not
     * @param message is non null if relay isSuccess is true
     * @param broadcastId is non null if relay isSuccess is true
     * @throws JSONException
     */
    void onBroadcastUpdateResponse(boolean relay, String message, String broadcastId) throws JSONException;

    /**
     * To handle the callback when we delete the broadcast in server
     *
     * @param relay True / False account relay API success or not
     * @param message is non null if relay isSuccess is true
     * @param broadcastId is non null if relay isSuccess is true
     * @throws JSONException
     */
    void onBroadcastDeleteResponse(boolean relay, String message, String broadcastId) throws JSONException;

    /**
     * To handle the callback when we add some members into the broadcast list in server
     *
     * @param relay True / False account relay API success or not
     * @param message is non null if relay isSuccess is true
     * @param broadcastId is non null if relay isSuccess is true
     */
    void onBroadcastUsersAddResponse(boolean relay, String message, String broadcastId);

    /**
     * To handle the callback when we remove some members from the broadcast list in server
     *
     * @param relay True / False account relay API success or not
     * @param message is non null if relay isSuccess is true
     * @param broadcastId is non null if relay isSuccess is true
     */
    void onBroadcastUsersRemoveResponse(boolean relay, String message, String broadcastId);

}
