package com.zalderio.xmpp.chat.iqresponse;

import com.zalderio.xmpp.chat.models.Broadcast;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;

/**
 * Plain result of a request: the text the server answered with and, for broadcast requests, the
 * broadcast lists.
 */
public class ResponseIQ extends IQ {

    private final String result;
    private List<Broadcast> broadcasts;

    public ResponseIQ(String result, String namespace) {
        super("query", namespace);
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

    public List<Broadcast> getBroadcasts() {
        return broadcasts;
    }

    public void setBroadcasts(List<Broadcast> broadcasts) {
        this.broadcasts = broadcasts;
    }
}
