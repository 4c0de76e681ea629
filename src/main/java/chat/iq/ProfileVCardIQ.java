package chat.iq;

import com.zalderio.xmpp.chat.models.Profile;

import org.jivesoftware.smack.packet.IQ;

/**
 * Writes the profile's non-null fields as child elements; empty strings are still sent.
 */
public final class ProfileVCardIQ extends IQ
{
    public Profile profile;

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {
        xml.rightAngleBracket();
        // profile must not be null, or this throws.
        if (profile.e != null) xml.element("nickName", profile.e);

        if (profile.c != null) xml.element("image", profile.c);

        if (profile.b != null) xml.element("name", profile.b);

        if (profile.d != null) xml.element("mobileNumber", profile.d);

        if (profile.f != null) xml.element("status", profile.f);

        if (profile.g != null) xml.element("email", profile.g);

        return xml;
    }


    public ProfileVCardIQ(final String element,final String name)
    {
        super(element,name);
    }
}
