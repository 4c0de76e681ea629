/*
 * Requests participants through a status get_participants attribute on the caller-named element;
 * the type stays the base default and there is no content.
 */
package chat.iq;

public final  class GetParticipantsIQ extends BaseQueryIQ
{

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {

        xml.attribute("status", "get_participants");
        xml.rightAngleBracket();
        return xml;
    }

    public GetParticipantsIQ(final String element,final String name)
    {
        super(element,name);
    }
}
