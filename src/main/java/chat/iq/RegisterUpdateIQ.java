/*
 * Sends status register_update with a to_user attribute on the caller-named element; toUser must
 * be assigned first, and the type is the default.
 */
package chat.iq;

import org.jivesoftware.smack.packet.IQ;

public final  class RegisterUpdateIQ extends IQ
{

    public String toUser;

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.attribute("status", "register_update");

        xml.attribute("to_user", toUser);
        xml.rightAngleBracket();
        return xml;
    }


    public RegisterUpdateIQ(final String element,final String name)
    {
        super(element,name);
    }
}
