/*
 * Serialises a broadcast list: the caller sets userIds, status and an optional broadcastName, and
 * the IQ then writes a broadcast child whose users element holds one broadcast_user element per
 * id.
 */
package chat.iq;

import android.text.TextUtils;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;

public final  class BroadcastListIQ extends IQ
{
    /**
     * Must be non-null before serialisation; an empty list yields an empty users element.
     */
    public List<String> userIds;

    public   String broadcastName;
    public   String status;

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {
        xml.rightAngleBracket();
        xml.halfOpenElement("broadcast");
        if (!TextUtils.isEmpty(broadcastName)) {
            xml.attribute("name", broadcastName);
        }
        xml.attribute("status", status);
        xml.rightAngleBracket();

        xml.openElement("users");

        for (int i = 0, len = userIds.size(); i < len; i++) {
            xml.element("broadcast_user", userIds.get(i));
        }
        xml.closeElement("users");
        xml.closeElement("broadcast");
        return xml;
    }


    public BroadcastListIQ(final String element,final String name)
    {
        super(element,name);
    }
}
