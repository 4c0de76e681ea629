package util

/**
 * The messenger's last fallback for a chat partner's name when no contact carries one: the raw
 * identifier itself (the phone number or the local part of the jid), or null when there is none.
 */
object DisplayNameResolver {

    /** The identifier shown when a message carries none of its own. */
    const val defaultId: String = ""

    fun resolve(rawIdentifier: String?): String? = rawIdentifier?.takeIf { it.isNotBlank() }
}
