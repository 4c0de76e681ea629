package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.IQ;

/**
 * Server time, in the time attribute of its timestamp element. Written back as a result element, which is where the readers of this IQ's XML take it from.
 */
public class ResponseIQSeverTime extends IQ {

    private final String result;

    public ResponseIQSeverTime(String result) {
        super("query", "jabber:iq:user_activities");
        this.result = result;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.rightAngleBracket();
        xml.optElement("result", result);
        return xml;
    }

    public String getResult() {
        return result;
    }
}
