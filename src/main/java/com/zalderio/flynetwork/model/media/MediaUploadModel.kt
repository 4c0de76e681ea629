package com.zalderio.flynetwork.model.media

import requests.IdentificationRequests

/**
 * Every field is an optional part of one upload request and defaults to null, so callers set only
 * the parts a given upload carries.
 */
data class MediaUploadModel(
        var file: IdentificationRequests.IdentificationRequest2? = null,
        var msgId: IdentificationRequests.IdentificationRequest2? = null,
        var toUser: IdentificationRequests.IdentificationRequest2? = null,
        var groupId: IdentificationRequests.IdentificationRequest2? = null,
        var type: IdentificationRequests.IdentificationRequest2? = null
)
