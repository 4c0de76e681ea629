/*
 * Pairs a message id and user jid with that user's MessageStatus, time and profile details.
 */
package com.talvotra.api.models

import com.talvotra.api.MessageStatus

import com.talvotra.api.contacts.ProfileDetails

public data class MessageStatusDetail(
    public var messageId: String,
    public var userJid: String,
    public var status: MessageStatus,
    public var time: String,
    public var memberProfileDetails: ProfileDetails
)
