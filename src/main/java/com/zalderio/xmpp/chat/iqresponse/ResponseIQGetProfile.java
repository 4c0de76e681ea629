package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.IQ;
import org.json.JSONObject;

/**
 * vCard of a user, parsed into a JSON object. Written back as a result element holding that JSON,
 * which is where the readers of this IQ's XML take the profile from.
 */
public class ResponseIQGetProfile extends IQ {

    private final JSONObject profile;

    public ResponseIQGetProfile(JSONObject profile) {
        super("vCard", "vcard-temp");
        this.profile = profile;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.rightAngleBracket();
        xml.element("result", profile.toString());
        return xml;
    }

    public JSONObject getProfile() {
        return profile;
    }
}
