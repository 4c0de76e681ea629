/*
 * Bundles a chat message's subject, text and attachment Uris, all defaulting empty.
 */
package com.talvotra.api.models

import android.net.Uri

import java.util.ArrayList

public data class ChatDataModel(
    public var subject: String = "",
    public var messageContent: String = "",
    public var mediaAttachmentsUri: ArrayList<Uri> = arrayListOf()
)
