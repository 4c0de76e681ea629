package com.talvotra.api.chat

/**
 * Handles Chat connection events to manage the connection
 *
 */
interface ConnectionEvents {

    /**
     * All connection callbacks default to no-ops; overriding none is valid.
     */
    fun connectionNotAuthorized(){
    }

    fun connectionSuccess(){
    }

    fun chatConnectionErrorResponse(){
    }

    fun reConnectionSuccess(){
    }

    fun handleLoggedIn(){
    }

    /**
     * Only failure callback here that carries a message; the others pass nothing.
     */
    fun connectionFailed(message: String){
    }

    fun reconnecting(){
    }
}
