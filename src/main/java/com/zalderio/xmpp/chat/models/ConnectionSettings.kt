package com.zalderio.xmpp.chat.models

import java.net.InetAddress

/**
 * Settings class to configure the connection settings.
 */
class ConnectionSettings {

    /**
     * The xmpp resource.
     */
    var xmppResource: String? = null
    /**
     * The xmpp domain.
     */
    var xmppDomain: String? = null
    /**
     * address of the xmpp host.
     */
    var xmppHost: String? = null

    /**
     * host address.
     */
    var xmppHostAddress: InetAddress? = null

    /**
     * The xmpp port.
     */
    var xmppPort = 30033

    /**
     * The xmpp username.
     */
    var userName: String? = null

    /**
     * The xmpp password.
     */
    var password: String? = null

    /**
     * The output includes the password in plain text, so anything that logs this string exposes
     * it.
     */
    override fun toString(): String {
        // The host address is printed as null when it is unset.
        return " host: $xmppHost hostAddress: ${xmppHostAddress?.toString()} resource: $xmppResource port: $xmppPort username: $userName pwd : $password xmppDomain: $xmppDomain"
    }

}
