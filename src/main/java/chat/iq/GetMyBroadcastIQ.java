/*
 * Requests the user's broadcasts through a status get_my_broadcast attribute on the caller-named
 * element, with no content and the default type.
 */
package chat.iq;

import org.jivesoftware.smack.packet.IQ;

public final  class GetMyBroadcastIQ extends IQ
{
    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {

        xml.attribute("status", "get_my_broadcast");
        xml.rightAngleBracket();
        return xml;
    }

    public GetMyBroadcastIQ(final String element,final String name)
    {
        super(element,name);
    }
}
