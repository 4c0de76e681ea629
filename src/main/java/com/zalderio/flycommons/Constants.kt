package com.zalderio.flycommons

/**
 * Chat server addresses derived from the stored settings (XMPP domain, API base URL), and the
 * event names the SDK hands to the app's listeners.
 */
object Constants {

    const val GROUP = "groupchat"
    const val G = "groupchat"
    const val ALL_MESSAGES = "all_messages"
    const val ALL_MESSAGES_CLEARED = "all_messages_cleared"
    const val MESSAGES_CLEARED = "messages_cleared"
    const val MESSAGES_DELETED = "messages_deleted"
    const val BLOCK_CONTACT = "block_contact"
    const val UNBLOCK_CONTACT = "unblock_contact"
    const val BLOCKED_CONTACT_LIST = "blocked_contact_list"
    const val BLOCKED_USERS_LIST = "blocked_users_list"

    /** The XMPP domain saved from the server configuration. */
    @JvmStatic
    fun getDomain(): String = Prefs.getString("xmppDomain")

    /** The API base URL saved at SDK start. */
    @JvmStatic
    fun getBaseUrl(): String = Prefs.getString("com.zalderio.flycommons.base_url")

    /** The host part of a group jid, "@mix." and the domain. */
    @JvmStatic
    fun getGroupHost(): String = "@mix." + getDomain()

    /** The group jid of a group id. */
    @JvmStatic
    fun getGroupJid(groupId: String): String = groupId + getGroupHost()

    /** The group id of a group jid: its part before "@". */
    @JvmStatic
    fun getGroupId(groupJid: String?): String = groupJid.orEmpty().substringBefore("@")
}
