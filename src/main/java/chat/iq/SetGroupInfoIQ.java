/*
 * Updates group info: a status set_group_info attribute on the caller-named element, then a
 * profile element wrapping a vcard-temp vCard with nickName, image and status.
 */
package chat.iq;

import com.zalderio.xmpp.chat.models.Profile;

import org.jivesoftware.smack.packet.IQ;

public final class SetGroupInfoIQ extends IQ
{
    /**
     * Must be assigned before serialisation.
     */
    public Profile profile;

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {
        xml.attribute("status", "set_group_info");

        xml.rightAngleBracket();
        xml.halfOpenElement("profile");
        xml.rightAngleBracket();
        xml.halfOpenElement("vCard");
        xml.xmlnsAttribute("vcard-temp");
        xml.rightAngleBracket();

        // Null or empty fields are skipped, unlike ProfileVCardIQ, which sends empty strings.
        if (profile.nickName != null && !profile.nickName.isEmpty())
            xml.element("nickName", profile.nickName);

        if (profile.image != null && !profile.image.isEmpty())
            xml.element("image", profile.image);

        if (profile.status != null && !profile.status.isEmpty())
            xml.element("status", profile.status);
        // Close vCard before profile to keep the nesting valid.
        xml.closeElement("vCard");
        xml.closeElement("profile");
        return xml;
    }

    public SetGroupInfoIQ(final String element,final String name)
    {
        super(element,name);
    }
}
