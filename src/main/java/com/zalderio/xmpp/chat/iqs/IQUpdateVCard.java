/*
 * Builds a "set" IQ whose child element is a vcard-temp vCard holding the user's own profile
 * fields; no recipient is set in this class. The profile is read when the stanza is serialized,
 * not at construction.
 */
package com.zalderio.xmpp.chat.iqs;

import com.zalderio.xmpp.chat.models.Profile;

import org.jivesoftware.smack.packet.IQ;

/**
 * The Class IQUpdateVCard.
 */
public class IQUpdateVCard extends IQ {


    private final Profile profile;

    /**
     * Instantiates a new IQ Update vCard.
     *
     * @param profile the user's profile.
     */
    public IQUpdateVCard(final Profile profile) {
        super("vCard", "vcard-temp");
        this.profile = profile;
        setType(IQ.Type.set);
    }

    @Override
    public IQChildElementXmlStringBuilder
            getIQChildElementBuilder(final IQChildElementXmlStringBuilder pXml) {
        // The vCard start tag takes no attributes, so it is closed right away before the child
        // elements are appended.
        pXml.rightAngleBracket();
        // Unlike the group-info request, only null is checked, so an empty string still produces
        // an empty element; for example, status "" yields an empty status element.
        if (profile.getNickName() != null) {
            pXml.element("nickName", profile.getNickName());
        }
        if (profile.getImage() != null) {
            pXml.element("image", profile.getImage());
        }
        if (profile.getName() != null) {
            pXml.element("name", profile.getName());
        }
        if (profile.getMobileNumber() != null) {
            pXml.element("mobileNumber", profile.getMobileNumber());
        }
        if (profile.getStatus() != null) {
            pXml.element("status", profile.getStatus());
        }
        if (profile.getEmail() != null) {
            pXml.element("email", profile.getEmail());
        }
        if (profile.getImagePrivacyFlag() != null) {
            pXml.element("imagePrivacyFlag", profile.getImagePrivacyFlag());
        }
        if (profile.getStatusPrivacyFlag() != null) {
            pXml.element("statusPrivacyFlag", profile.getStatusPrivacyFlag());
        }
        if (profile.getLastSeenPrivacyFlag() != null) {
            pXml.element("lastSeenPrivacyFlag", profile.getLastSeenPrivacyFlag());
        }
        if (profile.getMobileNUmberPrivacyFlag() != null) {
            pXml.element("mobileNumberPrivacyFlag", profile.getMobileNUmberPrivacyFlag());
        }
        // The vCard element itself is not closed here and is left for the IQ base to close.
        return pXml;
    }

}
