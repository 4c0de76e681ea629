/*
 * IQ whose query child in the jabber:iq:user_activities namespace holds a single result element
 * with the archived settings status text given to the constructor or the setter.
 */
package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.IQ;

/**
 * Class ResponseArchivedSettingsStatus.
 */
public class ResponseArchivedSettingsStatus extends IQ {

    private String archivedSettingsStatus;

    /**
     * Instantiates a new response archived settings status.
     * 
     * @param archivedSettingsStatus
     *        the archived settings status
     */
    public ResponseArchivedSettingsStatus(String archivedSettingsStatus) {
        super("query", "jabber:iq:user_activities");
        this.archivedSettingsStatus = archivedSettingsStatus;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // The query start tag is left open by the caller; closing it here lets result be written
        // as child content inside query.
        xml.rightAngleBracket();
        xml.element("result", archivedSettingsStatus);
        return xml;
    }

    public String getArchivedSettingsStatus() {
        return archivedSettingsStatus;
    }

    public void setArchivedSettingsStatus(String archivedSettingsStatus) {
        this.archivedSettingsStatus = archivedSettingsStatus;
    }
}
