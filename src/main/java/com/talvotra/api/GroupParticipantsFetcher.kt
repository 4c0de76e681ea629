/*
 * Passes a group's fetched participants, the contact and the response listener unchanged to
 * GroupOperations, which handles the participants response; this function adds no logic of its
 * own.
 */
package com.talvotra.api

import com.zalderio.flycommons.models.Contact
import com.zalderio.xmpp.StanzaResponseListener
import com.zalderio.xmpp.chat.models.Participant
import com.talvotra.service.GroupOperations

suspend fun groupParticipantsFetcher(groupId: String, participants: List<Participant>,
                                     contact: Contact, responseListener: StanzaResponseListener) {
    GroupOperations.handleGetGroupParticipantsResponse(groupId, participants, contact, responseListener)
}
