/*
 * Builds a "set" IQ in the mixgroupchat namespace that carries a group's profile as a nested
 * vCard, addressed to the group's bare JID taken from that same profile. The constructor stores
 * the profile and sets the type and recipient, while the profile's fields are read only later,
 * when the stanza is serialized.
 */
package com.zalderio.xmpp.chat.iqs;

import com.zalderio.xmpp.chat.models.Profile;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * <p>
 * IQ class to build the group info to update.
 * </p>
 */
public class IQSetGroupInfo extends IQ {

    /**
     * profile data.
     */
    private final Profile profile;

    /**
     * constructor for group info update.
     * 
     * @param pProfile the group profile
     */
    public IQSetGroupInfo(final Profile pProfile) {
        super("query", "jabber:iq:mixgroupchat");
        profile = pProfile;

        setType(Type.set);
        try {
            // The profile must be non-null here; if its JID fails stringprep, the exception is
            // only printed and the IQ is still built, with no recipient set.
            setTo(JidCreate.entityBareFrom(profile.getJid()));
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
    }

    @Override
    public IQChildElementXmlStringBuilder
            getIQChildElementBuilder(final IQChildElementXmlStringBuilder xml) {

        xml.attribute("status", "set_group_info");
        // This closes the query start tag, so the status attribute has to be written before it.
        xml.rightAngleBracket();
        xml.halfOpenElement("profile");
        xml.rightAngleBracket();

        xml.halfOpenElement("vCard");
        xml.xmlnsAttribute("vcard-temp");
        xml.rightAngleBracket();

        // Each field is written only when it is non-null and non-empty; for example, nickName ""
        // with image "a.png" yields only an image element.
        if (profile.getNickName() != null && !profile.getNickName().isEmpty()) {

            xml.element("nickName", profile.getNickName());
        }

        if (profile.getImage() != null && !profile.getImage().isEmpty()) {

            xml.element("image", profile.getImage());
        }

        if (profile.getGroupType() != null && !profile.getGroupType().isEmpty()) {

            xml.element("groupType", profile.getGroupType());
        }
        if (profile.getGroupLatitude() != null && !profile.getGroupLatitude().isEmpty()) {

            xml.element("groupLatitude", profile.getGroupLatitude());
        }

        if (profile.getGroupLongitude() != null && !profile.getGroupLongitude().isEmpty()) {

            xml.element("groupLongitude", profile.getGroupLongitude());
        }

        if (profile.getGroupCategory() != null && !profile.getGroupCategory().isEmpty()) {

            xml.element("groupCategory", profile.getGroupCategory());
        }

        if (profile.getCreatedAt() != null && !profile.getCreatedAt().isEmpty()) {

            xml.element("created_at", profile.getCreatedAt());
        }

        if (profile.getStatus() != null && !profile.getStatus().isEmpty()) {

            xml.element("status", profile.getStatus());
        }

        // Closing follows the reverse of the opening order, vCard before profile; the outer query
        // element is left open here for the IQ base to close.
        xml.closeElement("vCard");
        xml.closeElement("profile");
        return xml;
    }

}
