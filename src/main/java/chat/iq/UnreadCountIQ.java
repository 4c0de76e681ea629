/*
 * Asks the server to update unread counts for toUser; the field must be assigned before
 * serialisation and is written before the fixed status attribute.
 */
package chat.iq;

import org.jivesoftware.smack.packet.IQ;

public final  class UnreadCountIQ extends IQ
{

    public String toUser;

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {
        xml.attribute("to_user",this.toUser);
        xml.attribute("status", "update_unread_count");
        xml.rightAngleBracket();
        return xml;
    }

    public UnreadCountIQ(final String element,final String name)
    {
        super(element,name);
    }
}
