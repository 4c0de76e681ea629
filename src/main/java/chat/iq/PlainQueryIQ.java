/*
 * Query IQ whose child element has only the caller's name and namespace, with no content and the
 * default type.
 */
package chat.iq;

import org.jivesoftware.smack.packet.IQ;

public final  class PlainQueryIQ extends IQ
{

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {
        xml.rightAngleBracket();
        return xml;
    }

    public PlainQueryIQ(final String element,final String name)
    {
        super(element,name);
    }
}
