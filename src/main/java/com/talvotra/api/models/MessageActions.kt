/*
 * Flags which actions a message allows; every flag defaults to false, so an action stays off
 * unless set true.
 */
package com.talvotra.api.models

public data class MessageActions(
    public var canBeCopied: Boolean = false,
    public var canBeForwarded: Boolean = false,
    public var canBeShared: Boolean = false,
    public var canBeFavourite: Boolean = false,
    public var canBeUnFavourite: Boolean = false,
    public var canBeReplied: Boolean = false,
    public var canShowMessageInfo: Boolean = false,
    public var canShowMessageReport: Boolean = false
)
