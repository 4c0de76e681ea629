/*
 * Asks for a group id with a fixed status get_group_id attribute on the caller-named element,
 * default IQ type and no content.
 */
package chat.iq;

public final  class GetGroupIdIQ extends BaseQueryIQ
{
    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {
        xml.attribute("status", "get_group_id");
        xml.rightAngleBracket();
        return xml;
    }

    public GetGroupIdIQ(final String element,final String name)
    {
        super(element,name);
    }
}
