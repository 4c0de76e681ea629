/*
 * Sends a message status update; the caller sets status and messageId before serialisation.
 */
package chat.iq;

public final  class MessageStatusIQ extends BaseQueryIQ
{

    public String status;

    public String messageId;

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {

        xml.attribute("status", status);
        // status must be non-null here; a recall also gets chat_type normal, placed between status
        // and msgid.
        if(status.equals("recall"))
            xml.attribute("chat_type", "normal");
        xml.attribute("msgid", messageId);
        xml.rightAngleBracket();
        return xml;
    }


    public MessageStatusIQ(final String element,final String name)
    {
        super(element,name);
    }
}
