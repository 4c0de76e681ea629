/*
 * Sends the fields of a Profile as child elements of the caller-named element; profile must be
 * assigned before serialisation, and the IQ type is left at its default.
 */
package chat.iq;

import com.zalderio.xmpp.chat.models.Profile;

import org.jivesoftware.smack.packet.IQ;

public final class ProfileVCardIQ extends IQ
{
    public Profile profile;

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {
        xml.rightAngleBracket();
        // Each non-null field becomes an element in the fixed order nickName, image, name,
        // mobileNumber, status, email; empty strings are still sent.
        if (profile.nickName != null) xml.element("nickName", profile.nickName);

        if (profile.image != null) xml.element("image", profile.image);

        if (profile.name != null) xml.element("name", profile.name);

        if (profile.mobileNumber != null) xml.element("mobileNumber", profile.mobileNumber);

        if (profile.status != null) xml.element("status", profile.status);

        if (profile.email != null) xml.element("email", profile.email);

        return xml;
    }


    public ProfileVCardIQ(final String element,final String name)
    {
        super(element,name);
    }
}
