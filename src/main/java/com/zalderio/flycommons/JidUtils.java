package com.zalderio.flycommons;

import android.net.Uri;

public final class JidUtils {

    /**
     * Default flag.
     */
    public static final int defaultFlag = 0;

    static {
        // The parsed URI is not kept.
        Uri.parse("content://eu.janmuller.android.simplecropimage.zalderio-fly/");
    }

    /**
     * Returns the XMPP domain stored in the preferences.
     * 
     * @return the xmppDomain
     */
    public static String getXmppDomain() {
        return Prefs.INSTANCE.getString("xmppDomain");
    }

    /**
     * Prefixes the XMPP domain with "@mix.".
     *
     * @return domain
     */
    public static String getMixDomain() {
        final String domain = "@mix."
                .concat(Prefs.INSTANCE.getString("xmppDomain"));
        return domain;
    }

    /**
     * Returns the part of the jid string left of the last '@mix.', or the whole string if there is none.
     *
     * @param xmppString the jid string
     * @return string mixDomain
     */
    public static String stripMixDomain(final String xmppString) {
        final int index = xmppString.lastIndexOf("@mix.");
        return index != -1 ? xmppString.substring(0, index) : xmppString;
    }
}
