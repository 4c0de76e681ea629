package com.zalderio.xmpp.chat.iqs;

import android.util.Log;

import org.jivesoftware.smack.packet.IQ;

public class IQWebLogout extends IQ {

    /**
     * socket id of web session
     */
    private String socketId;

    /** Constructor to log out a web session.
     *
     * @param socketId
     *         - id of the sockets
     */
    public IQWebLogout(final String socketId) {
        // The session is identified by its socket id. The status user_logout, written below,
        // selects the logout action.
        super("query", "jabber:iq:user_activities");
        this.socketId = socketId;
        setType(Type.set);
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(final IQChildElementXmlStringBuilder xml) {
        xml.attribute("status", "user_logout");
        xml.attribute("socket_id", socketId);
        // Both attributes must precede this call, because it ends the query start tag.
        xml.rightAngleBracket();
        Log.d("zszs", "IQChildElementXmlStringBuilder -> xml = " + xml);
        return xml;
    }

}
