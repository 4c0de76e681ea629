package com.talvotra.api;

/**
 * Contains all the internet connection status listener methods.
 */
public interface ChatConnectionListener {


    /**
     * This interface method triggers when the chat service successfully connected with the chat server.
     */
    void onConnected();


    /**
     * This interface method triggers when the chat service disconnected from the chat server.
     */
    void onDisconnected();


    /**
     * This interface method triggers when the chat service user is not authorized to connect with chat server.
     */
    void onConnectionNotAuthorized();
}
