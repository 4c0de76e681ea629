/*
 * Holds sent, delivered and seen time strings per message id.
 */
package com.talvotra.api.models

public data class ChatMessageStatusDetail(
    public var messageId: String,
    public var sentTime: String,
    public var deliveredTime: String,
    public var seenTime: String
)
