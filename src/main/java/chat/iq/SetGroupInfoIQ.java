package chat.iq;

import com.zalderio.xmpp.chat.models.Profile;

import org.jivesoftware.smack.packet.IQ;

/**
 * Sets a group's nickname, image and status inside a vcard-temp vCard under profile.
 */
public final class SetGroupInfoIQ extends IQ
{
    public Profile profile;

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {
        // The status attribute must be written before the first rightAngleBracket.
        xml.attribute("status", "set_group_info");

        xml.rightAngleBracket();
        xml.halfOpenElement("profile");
        xml.rightAngleBracket();
        xml.halfOpenElement("vCard");
        xml.xmlnsAttribute("vcard-temp");
        xml.rightAngleBracket();

        // Null or empty fields are left out; profile must not be null.
        if (profile.e != null && !profile.e.isEmpty())
            xml.element("nickName", profile.e);

        if (profile.c != null && !profile.c.isEmpty())
            xml.element("image", profile.c);

        if (profile.f != null && !profile.f.isEmpty())
            xml.element("status", profile.f);
        xml.closeElement("vCard");
        xml.rightAngleBracket();
        xml.closeElement("profile");
        return xml;
    }

    public SetGroupInfoIQ(final String element,final String name)
    {
        super(element,name);
    }
}
