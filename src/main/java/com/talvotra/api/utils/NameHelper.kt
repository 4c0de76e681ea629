package com.talvotra.api.utils

/**
 * To handle the class which will resolve the display name
 * of a user
 *
 */
interface NameHelper {

    /**
     * Get the display name of the user based on the jid
     *
     * @param jid the jid of the user
     * @return the display name for the given jid
     */
    fun getDisplayName(jid: String): String
}
