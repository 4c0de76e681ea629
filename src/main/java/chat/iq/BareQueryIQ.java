/*
 * Query IQ with a caller-chosen element and namespace, no attributes or content, and the base
 * default type.
 */
package chat.iq;

import org.jivesoftware.smack.packet.IQ;

public final  class BareQueryIQ extends IQ
{

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {

        xml.rightAngleBracket();
        return xml;
    }



    public BareQueryIQ(final String element,final String name)
    {
        super(element,name);
    }
}
