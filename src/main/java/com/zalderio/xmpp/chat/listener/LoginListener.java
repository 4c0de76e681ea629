package com.zalderio.xmpp.chat.listener;

/**
 * This will handle the all loginListener callback of login
 */

public interface LoginListener {

    /**
     * To handle the callback when user has more than one device login and got IQ fail case
     */
    void onUserSessionExists();

    /**
     * To handle the callback when we change Password through Web Password Change from server.
     *
     * @param isSuccess to handle the success or failure case of XMPP ResponseIQ
     */
    void onWebPasswordChanged(boolean isSuccess);
}
