/*
 * Empty query IQ: the caller picks element and namespace; there are no attributes, no content, and
 * the IQ keeps its default type.
 */
package chat.iq;

import org.jivesoftware.smack.packet.IQ;

public final  class EmptyQueryIQ extends IQ
{

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {
        xml.rightAngleBracket();
        return xml;
    }
    public EmptyQueryIQ(final String element,final String name)
    {
        super(element,name);
    }
}
